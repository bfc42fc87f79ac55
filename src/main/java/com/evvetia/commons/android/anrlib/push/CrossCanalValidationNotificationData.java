/*
 * Carries the fields of a cross-canal validation push and maps an operation type code to a
 * localized string. getNotificationData fills an instance with Gson, which writes fields by name,
 * and then sets is3DS itself when origin is PAY. setOrigin makes the same check for code that sets
 * origin through the setter. The nested OperationTypeCode enum turns the operationTypeCode string
 * into a string resource.
 */
package com.evvetia.commons.android.anrlib.push;

import android.content.Context;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.servau.commons.operations.OperationSecurityType;
import com.evvetia.servau.securityapi.shared.rest.Summary;

import java.io.Serializable;

import timber.log.Timber;

public class CrossCanalValidationNotificationData extends NotificationData implements Serializable {

	public final String PAY = "PAY";
	private String operationData;
	private String operationId;
	private OperationSecurityType operationSecurityType;
	private String operationTypeCode;
	private String pathId;
	private long tstamp;
	private String origin;
	/**
	 * Starts false and becomes true only for an origin of PAY, set either by setOrigin or by
	 * getNotificationData after Gson parsing.
	 */
	public Boolean is3DS = false;
	public Summary summary = null;

	public void setOrigin(String origin) {
		// PAY.equals(origin) makes a null origin give false rather than throw, and is3DS is
		// rewritten on every call, so moving origin away from PAY clears it.
		this.is3DS = (PAY.equals(origin))? true : false;
		this.origin = origin;
	}

	public String getOperationData() {
		return operationData;
	}

	public String getOperationId() {
		return operationId;
	}

	public OperationSecurityType getOperationSecurityType() {
		return operationSecurityType;
	}

	public String getOperationTypeCode() {
		return operationTypeCode;
	}

	public String getPathId() {
		return pathId;
	}

	public long getTstamp() {
		return tstamp;
	}

	public void setOperationData(final String operationData) {
		this.operationData = operationData;
	}

	public void setOperationId(final String operationId) {
		this.operationId = operationId;
	}

	public void setOperationSecurityType(final OperationSecurityType type) {
		this.operationSecurityType = type;
	}

	public void setOperationTypeCode(final String operationTypeCode) {
		this.operationTypeCode = operationTypeCode;
	}

	public void setPathId(final String pathId) {
		this.pathId = pathId;
	}

	public void setTstamp(final long tstamp) {
		this.tstamp = tstamp;
	}

	public String getOrigin() {
		return origin;
	}

	public enum OperationTypeCode {

		EDIT_IBANBIC_PART,
		EDIT_IBANBIC_PRO,
		VIR_HSEPA_PART,
		VIR_HSEPA_PRO,
		VIR_SEPA,
		MODIF_BENEF_PART,
		MODIF_BENEF_PRO,
		VIS_IBANBIC_BENEF,
		CDE_CHEQUE_PART,
		CDE_CHEQUE_PRO,
		CSLT_HAB_PART,
		CSLT_HAB_PRO,
		PROTEC_INT_PART,
		PROTEC_INT_PRO,
		SIGN_ESIGN_PART,
		SIGN_ESIGN_PRO,
		RECUP_DONPERSO_PART,
		RECUP_DONPERSO_PRO,
		VIS_PROFINV,
		OPP_CB,
		SCRT_BCR_ELIOZ,
		PLAFOND_CB,
		PLAFOND_VIR,
		ACC_CONTRAT, // to manage contract access
		MODIF_MAIL, // update email
		VIRTUALIS,
		MBLT_BCR,
		PMT_SSCTT, // activation paiement sans contact
		ACT_CB, // activation carte
		AJOUT_CSTMT,
		RECUP_PIN,
		GEOBLCK_PART,
		GEOALERT_PART,
		UNKNOWN,
		PAYMENT_3DS;

		/**
		 * Looks the string up by exact constant name and falls back to UNKNOWN when valueOf throws
		 * for a null or unrecognised value, then returns the matching string resource. For
		 * example, "VIR_SEPA" gives the vir_sepa resource, while "vir_sepa" in lower case gives
		 * the unknown one.
		 */
		public static String getOperationNameFromOperationTypeCode(final String arg, final Context context) {
			OperationTypeCode operationTypeCode = UNKNOWN;
			try {
				operationTypeCode = OperationTypeCode.valueOf(arg);
			} catch (final Exception e) {
				Timber.e(e);
			}

			switch (operationTypeCode) {
			// Constants with no case here, such as SIGN_ESIGN_PART, VIS_PROFINV or AJOUT_CSTMT,
			// fall through to default and get the same unknown resource as an unparseable code.
			case EDIT_IBANBIC_PART:
			case EDIT_IBANBIC_PRO:
				return context.getString(R.string.validation_xcanal_operation_edit_iban_bic);
			case VIR_HSEPA_PART:
			case VIR_HSEPA_PRO:
				return context.getString(R.string.validation_xcanal_operation_vir_hsepa);
			case VIR_SEPA:
				return context.getString(R.string.validation_xcanal_operation_vir_sepa);
			case MODIF_BENEF_PART:
			case MODIF_BENEF_PRO:
				return context.getString(R.string.validation_xcanal_operation_modif_benef);
			case VIS_IBANBIC_BENEF:
				return context.getString(R.string.validation_xcanal_operation_vis_iban_bic_benef);
			case CDE_CHEQUE_PART:
			case CDE_CHEQUE_PRO:
				return context.getString(R.string.validation_xcanal_operation_cde_cheque);
			case CSLT_HAB_PART:
			case CSLT_HAB_PRO:
				return context.getString(R.string.validation_xcanal_operation_cslt_hab);
			case PROTEC_INT_PART:
			case PROTEC_INT_PRO:
				return context.getString(R.string.validation_xcanal_operation_protection_internet);
			case RECUP_DONPERSO_PART:
			case RECUP_DONPERSO_PRO:
				return context.getString(R.string.validation_xcanal_operation_recup_donn_perso);
			case OPP_CB:
				return context.getString(R.string.validation_xcanal_operation_commande_cartes);
			case SCRT_BCR_ELIOZ:
				return context.getString(R.string.validation_xcanal_operation_scrt_bcr_elioz);
			case PLAFOND_CB:
				return context.getString(R.string.validation_xcanal_operation_edit_plafond_cb);
			case PLAFOND_VIR:
				return context.getString(R.string.validation_xcanal_operation_edit_plafond_virement);
			case ACC_CONTRAT:
				return context.getString(R.string.validation_xcanal_operation_contract_access);
			case MODIF_MAIL:
				return context.getString(R.string.validation_xcanal_operation_modification_mail);
			case VIRTUALIS:
				return context.getString(R.string.validation_xcanal_operation_virtualis);
			case MBLT_BCR:
				return context.getString(R.string.validation_xcanal_operation_mblt_bcr);
			case PMT_SSCTT:
				return context.getString(R.string.validation_xcanal_operation_activate_contactless_payment);
			case ACT_CB:
				return context.getString(R.string.validation_xcanal_operation_confirm_card_activation);
			case RECUP_PIN:
				return context.getString(R.string.validation_xcanal_operation_get_pin_confirmation);
			case GEOBLCK_PART:
				return context.getString(R.string.validation_xcanal_operation_deactivate_geoblocking);
			case GEOALERT_PART:
				return context.getString(R.string.validation_xcanal_operation_deactivate_geoalerting);
			// The only code that yields an empty string instead of a resource lookup.
			case PAYMENT_3DS:
				return "";
			case UNKNOWN:
			default:
				return context.getString(R.string.validation_xcanal_operation_unknown);
			}
		}
	}
}
