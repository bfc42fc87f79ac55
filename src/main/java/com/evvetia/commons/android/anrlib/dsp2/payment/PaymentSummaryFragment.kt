/*
 * Shows a DSP2 payment or transfer request, lets the user pick the debit account and drives its
 * confirmation through the required authentication. Work is chained through async callbacks:
 * onActivityCreated patches the PSU id, which loads the payment details, which load and filter the
 * accounts and, when the debtor account is already fixed, patch the account id at once. The
 * validate button patches the account if needed, stops on a duplicate warning and otherwise starts
 * the sensitive-operation confirmation, whose init response picks biometric, code or
 * no-authentication validation; the first two return through onActivityResult. Every failure goes
 * through redirectToError, which stores the unsuccessful URL in PaymentStorage and navigates to
 * the error screen. Steps share paymentValidationsResponse, the patched, duplicate and
 * debtor-known flags, and the one progressDialog field each step shows and dismisses.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.anrlib.core.AnrLib
import com.evvetia.anrlib.core.model.response.Response
import com.evvetia.anrlib.core.services.operation.impl.OperationsService
import com.evvetia.commons.android.anrlib.AccessibleBackButtonBehaviour
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.activity.EnrollmentAndValidationActivity
import com.evvetia.commons.android.anrlib.callback.YesNoCallback
import com.evvetia.commons.android.anrlib.dsp2.AccountManager
import com.evvetia.commons.android.anrlib.dsp2.Dsp2Storage
import com.evvetia.commons.android.anrlib.dsp2.PaymentManager
import com.evvetia.commons.android.anrlib.dsp2.PaymentStorage
import com.evvetia.commons.android.anrlib.dsp2.model.Account
import com.evvetia.commons.android.anrlib.dsp2.model.TransactionBeneficiary
import com.evvetia.commons.android.anrlib.dsp2.popups.ChinesePaymentPopup
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.CreditTransferTransaction
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.PaymentBodyConfirmationModel
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.PaymentValidationsResponse
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.Periodicity
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.getChargeText
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.isInternationalTransfer
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.isPayment
import com.evvetia.commons.android.anrlib.dsp2.utils.isStet1_4_2
import com.evvetia.commons.android.anrlib.dsp2.utils.setActivityBackButtonBehaviour
import com.evvetia.commons.android.anrlib.dsp2.utils.extensions.hasSelectedAccount
import com.evvetia.commons.android.anrlib.dsp2.utils.extensions.indexOfDebtorAccount
import com.evvetia.commons.android.anrlib.dsp2.utils.extensions.indexOfSelectedAccount
import com.evvetia.commons.android.anrlib.models.SensibleOperation
import com.evvetia.commons.android.anrlib.operation.SensibleOperationManager
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils
import com.evvetia.commons.android.anrlib.utils.DateUtils
import com.evvetia.commons.android.anrlib.utils.DialogHelper
import com.evvetia.commons.android.anrlib.utils.amount.Devise
import com.evvetia.commons.android.anrlib.utils.amount.FormatAmount
import com.evvetia.mobile.component.http.http.HttpResponse
import com.evvetia.mobile.component.http.http.QueryBuilder
import com.evvetia.mobile.component.security.utils.otp.OtpOperationMode
import com.evvetia.servau.commons.operations.OperationSecurityType
import com.google.gson.Gson
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse
import org.json.JSONObject
import timber.log.Timber
import java.text.DecimalFormat
import java.util.Locale


/**
 * Account usage values kept by the account filter in initAccountList: PRIV for isPart, ORGA for
 * isPro; that code compares the same values as literals.
 */
const val ACCOUNT_USAGE_PART = "PRIV"
const val ACCOUNT_USAGE_PRO = "ORGA"
/**
 * Used for creationDate in initInfo; STANDARD_DATE_PATTERN parses executionDate and endDate, and
 * OUTPUT_DATE_FORMAT is the displayed form.
 */
const val DATE_PATTERN_WITH_MS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
/**
 * Warning header value that, together with HTTP 204, marks an account patch as a duplicate payment
 * in patchAccountId.
 */
private const val DUPLICATE_WARNING = "DUPLICATE_WARNING"
const val HEADER_DATE = "Date"
const val HEADER_LINK = "Link"
private const val HEADER_WARNING = "Warning"
const val KEY_CODE = "code"
const val KEY_HTTP_CODE = "httpcode"
const val KEY_MESSAGE = "message"
const val KEY_MESSAGES = "messages"
const val OUTPUT_DATE_FORMAT = "dd/MM/yyyy"
const val STANDARD_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
/**
 * Payment currency that makes the validate button ask for confirmation through ChinesePaymentPopup
 * first; handleButtons compares the literal.
 */
private const val YUAN_CURRENCY = "CNY"

class PaymentSummaryFragment : Fragment() {

    /**
     * Set in onActivityCreated; when it is null every navigate call through it is silently
     * skipped.
     */
    var navController: NavController? = null
    /**
     * Each step that shows a loader overwrites this field, and every dismiss acts on the dialog
     * stored last.
     */
    lateinit var progressDialog: ProgressDialog
    lateinit var accountAdapter: AccountAdapter

    /**
     * Captured in onStart so async callbacks in redirectToError and the no-authentication path can
     * post to the UI thread.
     */
    private var myActivity: Activity? = null
    /**
     * Set by each successful account patch; true only for HTTP 204 with the duplicate warning
     * header.
     */
    private var isDuplicatePayment: Boolean = false
    /**
     * Becomes true after the first successful account patch; until then handleValidateButton
     * patches instead of confirming.
     */
    private var isAccountIdPatched = false
    /**
     * True when the server already fixed the debtor account; it locks the account list and makes
     * the account patch happen automatically.
     */
    private var isDebtorAccountKnown = false
    /**
     * Currency of the first credit transfer, set in getPaymentInformation and read by the validate
     * button.
     */
    lateinit var paymentCurrency: String
    /**
     * Loaded by getPaymentInformation and replaced by getContreValueInEuro; redirectToError checks
     * isInitialized because it can run before the details arrive.
     */
    lateinit var paymentValidationsResponse: PaymentValidationsResponse
    /**
     * Only ever assigned the tpp_unnamed string, in onActivityCreated.
     */
    lateinit var tppName: String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tppName = getString(R.string.tpp_unnamed)
        navController = view?.let { Navigation.findNavController(it) }
        // An empty PRid means no request to display, so the chain is never started and the error
        // screen is shown.
        if (PaymentStorage.instance.PRid.isNotEmpty()) {
            patchPSUid()
        } else {
            redirectToError()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_summary, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only ACTIVITY_REQUEST_CODE is handled. VALIDATION_OK navigates to the confirmation
        // screen, VALIDATION_CANCELED only dismisses the loader and keeps this screen, and
        // VALIDATION_FAILED ends on the error screen. Other result codes are ignored and leave the
        // loader showing.
        if (requestCode == EnrollmentAndValidationActivity.ACTIVITY_REQUEST_CODE) {
            when (resultCode) {
                EnrollmentAndValidationActivity.VALIDATION_OK -> {
                    view?.let {
                        activity?.runOnUiThread {
                            progressDialog.dismiss()
                        }
                        // The result extra carries a serialized Response whose headers feed the
                        // confirmation screen.
                        val response = Gson().fromJson(
                            data?.getStringExtra("result"),
                            Response::class.java
                        )
                        // Stored as the successful URL so the error screen can fall back to it
                        // when no unsuccessful URL exists.
                        val link = response.getHeader("Link")
                        PaymentStorage.instance.successfulUrl = link
                        // The confirmation screen receives the TPP name, the Link and Date headers
                        // and the category name of the loaded request.
                        Navigation.findNavController(it).navigate(
                            PaymentSummaryFragmentDirections.actionPaymentSummaryFragmentToPaymentConfirmationFragment(
                                tppName, response.getHeader("Link"),
                                response.getHeader("Date"), "titatatutu", paymentValidationsResponse.categoryPurpose.name
                            )
                        )
                    }
                }
                EnrollmentAndValidationActivity.VALIDATION_CANCELED -> {
                    activity?.runOnUiThread {
                        progressDialog.dismiss()
                    }
                    Timber.d("VALIDATION_CANCELED")
                }
                EnrollmentAndValidationActivity.VALIDATION_FAILED -> {
                    view?.let {
                        activity?.runOnUiThread {
                            progressDialog.dismiss()
                        }
                        val response = Gson().fromJson(
                            data?.getStringExtra("result"),
                            Response::class.java
                        )
                        // A failed validation may carry no result, in which case the previously
                        // stored unsuccessful URL is kept.
                        if (response != null) {
                            val link = response.getHeader("Link")
                            if (!link.isNullOrEmpty()) {
                                PaymentStorage.instance.unsucessfulUrl = link
                            }
                        }
                        // Called without a response, so the error screen gets no message or code
                        // and shows its own default.
                        redirectToError()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        myActivity = activity
        // The back button is disabled for as long as the summary is shown.
        activity.setActivityBackButtonBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED)
        // Nested scrolling is off so the account list scrolls with the outer NestedScrollView,
        // which is reset to the top on every start.
        view?.findViewById<RecyclerView>(R.id.accountList)!!.isNestedScrollingEnabled = false
        view?.findViewById<NestedScrollView>(R.id.nestedScrollView)!!.scrollTo(0, 0)
        // Listeners are attached on every start, before the payment details have necessarily
        // loaded.
        handleButtons()
    }

    /**
     * Relative path chosen by STET version; for PRid abc under 1.4.2 it gives
     * /paymentvalidationapi/api/v2/payment-validations/abc/confirmation, otherwise the v1 path.
     */
    private fun buildTargetUrl() = StringBuilder().append(
        when (Dsp2Storage.stetVersion) {
            Dsp2Storage.StetVersion.VERSION_1_4_2 -> "/paymentvalidationapi/api/v2/payment-validations/"
            else -> "/paymentvalidationapi/api/v1/payment-validations/"
        }
    ).append(PaymentStorage.instance.PRid)
        .append("/confirmation")

    private fun doPaymentConfirmation() {
        getActivity()?.runOnUiThread(Runnable {
            // Dismissed by the failure handler, by the unknown-authentication branch, by the
            // no-authentication always block, or in onActivityResult.
            progressDialog = DialogHelper.showLoadingDialog(context)
        })

        // The security-context base URL plus the unversioned path is what the SensibleOperation
        // carries; the init request below uses the versioned relative path instead.
        val url: String =
            AnrLib.getSecurityContext().apigeeBaseUrl + "/paymentvalidationapi/payment-validations/" + PaymentStorage.instance.PRid + "/confirmation"
        // Starts empty; onConfirmationInitResponse fills it with the request headers and attaches
        // it to the operation.
        var jsonObject = JSONObject()
        var operation: SensibleOperation =
            SensibleOperation(url, QueryBuilder.HttpMethod.POST)
        operation.body = ""
        // Versions other than 1.4.2 keep this empty object, so their init body is {}; 1.4.2 sends
        // the serialized PaymentBodyConfirmationModel.
        operation.payload = JSONObject()
        operation.httpMethod = QueryBuilder.HttpMethod.POST
        operation.responseType = Response.Type.ALL
        if (isStet1_4_2()) {
            operation.payload = Gson().toJson(
                PaymentBodyConfirmationModel(
                    paymentValidationsResponse
                )
            )
        }
        // Initializes the sensitive operation; on success the static companion handler chooses how
        // the user must authenticate.
        OperationsService.getInstance(context).getSensitiveData(
            buildTargetUrl().toString(),
            operation.payload.toString(),
            null
        ).done { response ->
            onConfirmationInitResponse(operation, jsonObject, this, response)
        }.fail { error ->
            activity?.runOnUiThread {
                progressDialog.dismiss()
            }
            Timber.e(error.reason.name)
            // A Link header on the failed response becomes the unsuccessful URL used by the error
            // screen.
            if (!error.response.getHeader("Link").isNullOrEmpty()) {
                PaymentStorage.instance.unsucessfulUrl = error.response.getHeader("Link")
            }
            redirectToError()
        }
    }

    /**
     * Reached only when the init response allows no authentication; the operation is validated
     * without challenging the user and success goes straight to confirmation.
     */
    private fun doPaymentConfirmationNoneMode(operation: SensibleOperation) {
        SensibleOperationManager.validateSensibleOperationNoneMode(operation, requireContext())
            .done { response ->
                PaymentStorage.instance.successfulUrl = response.getHeader("Link")
                // Posts through myActivity because the callback may complete off the UI thread.
                myActivity?.runOnUiThread {
                    navController?.navigate(
                        PaymentSummaryFragmentDirections.actionPaymentSummaryFragmentToPaymentConfirmationFragment(
                            tppName, response.getHeader("Link"),
                            response.getHeader("Date"), "titatatutu", paymentValidationsResponse.categoryPurpose.name
                        )
                    )
                }
            }.fail { response ->
                Timber.e("[DSP2-Payment] A problem occur when try to confirm payment without SCA")
                // The failure can come without a response, so the header is read only when one
                // exists.
                if (response != null && !response.getHeader("Link").isNullOrEmpty()) {
                    PaymentStorage.instance.unsucessfulUrl = response.getHeader("Link")
                }
                redirectToError()
            }.always { _, _, _ ->
                activity?.runOnUiThread {
                    progressDialog.dismiss()
                }
            }
    }

    /**
     * Reloads the payment to display its equivalent amount
     */
    private fun getContreValueInEuro() {

        // Reloads the payment after the account patch so the server-side equivalentAmount can be
        // read.
        activity?.runOnUiThread {
            progressDialog = DialogHelper.showLoadingDialog(context)
        }

        context?.let {
            fragmentManager?.let { it1 ->
                PaymentManager(it, it1)
                    .getPaymentInformation(
                        PaymentStorage.instance.PRid
                    )
                    .done { result ->
                        paymentValidationsResponse =
                            result.typedResponse as PaymentValidationsResponse

                        activity?.runOnUiThread {
                            // Only shown when the server returns an equivalent amount; EUR gets
                            // its currency label and the correspondence wording, any other
                            // currency its raw code and the counter-value wording.
                            val equivalentAmount = paymentValidationsResponse.equivalentAmount
                            if (equivalentAmount != null) {
                                var currency = equivalentAmount.currency
                                var textId = R.string.international_payment_contre_valeur_text
                                if (equivalentAmount.currency == "EUR") {
                                    currency = Devise.getLibelleFromCode(equivalentAmount.currency)
                                    textId = R.string.international_payment_correspondance_text
                                }
                                view?.findViewById<AppCompatTextView>(R.id.equivalenceTextView)!!.text =
                                    getString(textId, currencyFormat(equivalentAmount.value), currency)
                                view?.findViewById<AppCompatTextView>(R.id.equivalenceTextView)!!.visibility = View.VISIBLE
                            }
                            // The account is now chosen, so the button switches from
                            // transfer_continue to transfer_validate.
                            view?.findViewById<AppCompatButton>(R.id.validateBtn)!!.text =
                                getString(R.string.transfer_validate)
                            // When the user picked the account, the list is replaced by a one-item
                            // adapter holding only that account; getSelectedAccount then reads
                            // from it.
                            if (!isDebtorAccountKnown) {
                                getSelectedAccount()?.let { selectedAccount ->
                                    view?.findViewById<RecyclerView>(R.id.accountList)!!.adapter =
                                        AccountAdapter(context, arrayListOf(selectedAccount), isDebtorAccountKnown)
                                }
                            }
                        }
                    }
                    .fail { result ->
                        redirectToError(result)
                    }.always { _, _, _ ->
                        activity?.runOnUiThread {
                            progressDialog.dismiss()
                        }
                    }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun getPaymentInformation() {
        context?.let {
            fragmentManager?.let { it1 ->
                PaymentManager(it, it1)
                    .getPaymentInformation(PaymentStorage.instance.PRid)
                    .done { result ->
                        paymentValidationsResponse = result.typedResponse as PaymentValidationsResponse
                        // The currency comes from the first transfer only; an empty
                        // creditTransferList throws IndexOutOfBoundsException here.
                        paymentCurrency = (paymentValidationsResponse.creditTransferList[0] as CreditTransferTransaction).amount.currency
                        isDebtorAccountKnown = paymentValidationsResponse.debtorAccount != null
                        // Views are filled on the UI thread, while initAccountList runs directly
                        // because it only starts another async request.
                        activity?.runOnUiThread {
                            initBeneficiaryList()
                            initInfo()
                            initAmount()
                        }

                        // The TPP's unsuccessful report URL replaces any stored one, so every
                        // later error redirects there.
                        PaymentStorage.instance.unsucessfulUrl = paymentValidationsResponse.initiatingParty.unsuccessfulReportUrl
                        // The loader shown by patchPSUid stays up until the account list is
                        // handled.
                        initAccountList()
                    }
                    .fail { result ->
                        activity?.runOnUiThread {
                            progressDialog.dismiss()
                        }
                        redirectToError(result)
                    }
            }
        }
    }

    /**
     * Returns the first account flagged isSelected in the adapter currently attached, or null when
     * none is; an adapter must be attached, otherwise the cast fails.
     */
    private fun getSelectedAccount(): Account? {
        var selectedAccount: Account? = null
        val accountAdapter = view?.findViewById<RecyclerView>(R.id.accountList)!!.adapter as AccountAdapter
        for (account: Account in accountAdapter.items) {
            if (account.isSelected) {
                selectedAccount = account
                break
            }
        }
        return selectedAccount
    }

    /**
     * A patched account either shows the duplicate panel, for international and domestic
     * duplicates alike, or starts the confirmation; an unpatched one is patched with redirect set,
     * and patchAccountId's success handler continues from there.
     */
    internal fun handleValidateButton() {
        if (isAccountIdPatched) {

            if (isDuplicatePayment && paymentValidationsResponse.isInternationalTransfer
            ) {
                activity?.runOnUiThread {
                    view?.findViewById<View>(R.id.duplicatePaymentInformation)!!.visibility = View.VISIBLE
                    view?.findViewById<ConstraintLayout>(R.id.summaryContent)!!.visibility = View.GONE
                }
            } else if (isDuplicatePayment) {
                // No confirmation for a payment in case of duplication payment
                activity?.runOnUiThread {
                    view?.findViewById<View>(R.id.duplicatePaymentInformation)!!.visibility = View.VISIBLE
                    view?.findViewById<ConstraintLayout>(R.id.summaryContent)!!.visibility = View.GONE
                }
            } else {
                doPaymentConfirmation()
            }
        } else {
            patchAccountId(true)
        }
    }

    /**
     * Accounts are loaded for this request, then only debit-allowed ones are kept and further
     * narrowed by usage; isPart is tested first, so it wins when both checks are true.
     */
    private fun initAccountList() {
        context?.let {
            fragmentManager?.let { it1 ->
                AccountManager(it, it1)
                    .getAccounts(true, PaymentStorage.instance.PRid)
                    .done { result ->
                        Timber.d("Get accounts is OK")
                        var accountList =
                            ArrayList(result.filter {
                                it.transferInfo.debitAllowed
                            })
                        accountList = when {
                            ApplicationUtils.isPart(context) -> ArrayList(accountList.filter {
                                it.usage == "PRIV"
                            })
                            ApplicationUtils.isPro(context) -> ArrayList(accountList.filter {
                                it.usage == "ORGA"
                            })
                            else -> ArrayList(accountList)
                        }
                        // No account left after filtering ends on the error screen with the
                        // no-contract message.
                        if (accountList.size > 0) {
                            if (isDebtorAccountKnown) {

                                try {
                                    // The debtor account is matched by contract number; any
                                    // exception during the lookup, including a null contractNumber
                                    // hitting !!, ends on the debit-account-unavailable error.
                                    accountList[accountList.indexOfDebtorAccount(paymentValidationsResponse.debtorAccount?.contractNumber!!
                                    )].isSelected = true
                                } catch (e: Exception) {
                                    activity?.runOnUiThread {
                                        progressDialog.dismiss()
                                    }
                                    redirectToError(
                                        message = getString(R.string.payment_debit_account_not_available)
                                    )
                                    return@done
                                }
                            } else {
                                // Without a fixed debtor, the first remaining account is
                                // preselected.
                                accountList[0].isSelected = true
                            }
                        } else {
                            activity?.runOnUiThread {
                                progressDialog.dismiss()
                            }
                            redirectToError(
                                message = getString(R.string.payment_no_contract_after_filter_error_text)
                            )
                            return@done
                        }
                        activity?.runOnUiThread {
                            progressDialog.dismiss()
                            // The adapter derives its checked row from the isSelected flag set
                            // above.
                            accountAdapter = AccountAdapter(context, accountList, isDebtorAccountKnown)
                            view?.findViewById<RecyclerView>(R.id.accountList)!!.adapter = accountAdapter
                            view?.findViewById<RecyclerView>(R.id.accountList)!!.layoutManager =
                                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            if (isDebtorAccountKnown) {
                                // An automatic patch passes redirect false: a duplicate then shows
                                // no panel, and no confirmation starts, so the user still taps
                                // validate.
                                patchAccountId(false)
                            }
                        }
                    }
                    .fail {
                        activity?.runOnUiThread {
                            progressDialog.dismiss()
                        }
                        redirectToError()
                    }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initAmount() {
        // A total amount, when present, is formatted with currencyFormat and EUR shown by its
        // label; otherwise the transfer amounts are summed, e.g. 10.50 and 4.25 give 14.75 in the
        // first transfer's currency.
        if(paymentValidationsResponse.amount != null){
            var paymentAmount = paymentValidationsResponse.amount.value
            // This local shadows the paymentCurrency field, which keeps the first transfer's
            // currency.
            var paymentCurrency = paymentValidationsResponse.amount.currency
            if(paymentCurrency=="EUR"){
                paymentCurrency = Devise.getLibelleFromCode(paymentValidationsResponse.amount.currency)
            }
            view?.findViewById<AppCompatTextView>(R.id.transferAmount)!!.text = currencyFormat(paymentAmount) +" "+ paymentCurrency
        } else {
            var paymentAmount = 0.00
            for (creditTransferTransaction: CreditTransferTransaction in paymentValidationsResponse.creditTransferList) {
                paymentAmount += creditTransferTransaction.amount.value.toDouble()
            }
            val currency = paymentValidationsResponse.creditTransferList[0].amount.currency
            view?.findViewById<AppCompatTextView>(R.id.transferAmount)!!.text =
                FormatAmount(paymentAmount, currency).getFormattedAmountWithCurrency(context)

        }
    }

    private fun initBeneficiaryList() {
        val beneficiaryList = ArrayList<TransactionBeneficiary>()
        // Several transfers list each beneficiary with its amount; a single transfer is built from
        // name and IBAN only, and BeneficiaryAdapter writes an amount only when its string is
        // non-empty.
        if (paymentValidationsResponse.creditTransferList.size > 1) {
            for (creditTransferTransaction: CreditTransferTransaction in paymentValidationsResponse.creditTransferList) {
                beneficiaryList.add(
                    TransactionBeneficiary(
                        creditTransferTransaction.name,
                        creditTransferTransaction.iban,
                        creditTransferTransaction.amount.value,
                        creditTransferTransaction.amount.currency
                    )
                )
            }
        } else {
            beneficiaryList.add(
                TransactionBeneficiary(
                    (paymentValidationsResponse.creditTransferList[0]).name,
                    (paymentValidationsResponse.creditTransferList[0]).iban
                )
            )
        }
        activity?.runOnUiThread {
            view?.findViewById<RecyclerView>(R.id.beneficiaryList)!!.adapter =
                BeneficiaryAdapter(context, beneficiaryList)
            view?.findViewById<RecyclerView>(R.id.beneficiaryList)!!.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initInfo() {
        // Payments and transfers differ in button text, requester line and title; a transfer whose
        // account the user still has to choose shows transfer_continue.
        if (paymentValidationsResponse.isPayment) {
            view?.findViewById<AppCompatButton>(R.id.validateBtn)!!.text =
                getString(R.string.payment_validate)
            view?.findViewById<AppCompatTextView>(R.id.paymentRequestFrom)!!.text = getString(
                R.string.payment_request_from,
                paymentValidationsResponse.initiatingParty.name
            )
            ApplicationUtils.setActionBarTitle(activity, null, getString(R.string.payment_page_title), "")
        } else {
            if (!isDebtorAccountKnown)
                view?.findViewById<AppCompatButton>(R.id.validateBtn)!!.text =
                    getString(R.string.transfer_continue)
            else
                view?.findViewById<AppCompatButton>(R.id.validateBtn)!!.text =
                    getString(R.string.transfer_validate)

            view?.findViewById<AppCompatTextView>(R.id.paymentRequestFrom)!!.text = getString(
                R.string.transfer_request_from,
                paymentValidationsResponse.initiatingParty.name
            )
            ApplicationUtils.setActionBarTitle(activity, null, getString(R.string.transfer_page_title), "")
            activity?.runOnUiThread {
                val periodicity = paymentValidationsResponse.periodicity
                if (periodicity != null) {
                    // when is used as an expression here, so it must cover every Periodicity
                    // constant.
                    val frequency = when (periodicity) {
                        Periodicity.DAIL -> getString(R.string.quotidien)
                        Periodicity.WEEK -> getString(R.string.hebdomadaire)
                        Periodicity.TOWK -> getString(R.string.quinzaine)
                        Periodicity.MNTH -> getString(R.string.mensuel)
                        Periodicity.TOMN -> getString(R.string.bimestriel)
                        Periodicity.QUTR -> getString(R.string.trimestriel)
                        Periodicity.SEMI -> getString(R.string.semestriel)
                        Periodicity.YEAR -> getString(R.string.annuel)
                    }
                    view?.findViewById<AppCompatTextView>(R.id.frequencyOperation)!!.text =
                        HtmlCompat.fromHtml(
                            getString(R.string.payment_frequency_operation, frequency),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    view?.findViewById<AppCompatTextView>(R.id.frequencyOperation)!!.visibility = View.VISIBLE
                }
            }

        }
        // executionDate is parsed with the pattern without milliseconds; when it is missing,
        // creationDate is shown instead using the pattern with milliseconds.
        if(!paymentValidationsResponse.executionDate.isNullOrEmpty()){
            view?.findViewById<AppCompatTextView>(R.id.executionDate)!!.text =
                HtmlCompat.fromHtml(
                    getString(
                        R.string.execution_date,
                        DateUtils.formatDate(paymentValidationsResponse.executionDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy")
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
        } else {
            view?.findViewById<AppCompatTextView>(R.id.executionDate)!!.text =
                HtmlCompat.fromHtml(
                    getString(
                        R.string.execution_date,
                        DateUtils.formatDate(paymentValidationsResponse.creationDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
        }
        view?.findViewById<AppCompatTextView>(R.id.executionDate)!!.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.libelle)!!.text =
            HtmlCompat.fromHtml(
                getString(R.string.payment_libelle), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        // International transfers show the regulation text with the amount's transfer-currency
        // label, which requires amount to be non-null.
        if (paymentValidationsResponse.isInternationalTransfer) {
            view?.findViewById<AppCompatTextView>(R.id.regulationTextView)!!.text =
                getString(R.string.international_payment_regulation_text, paymentValidationsResponse.amount.currencyOfTransferLabel)
            view?.findViewById<LinearLayoutCompat>(R.id.layoutInternational)!!.visibility = View.VISIBLE

            // The costs line is filled only when a chargeType is present and hidden otherwise.
            if (paymentValidationsResponse.chargeType != null){
                view?.findViewById<AppCompatTextView>(R.id.costsTextView)!!.text =
                    paymentValidationsResponse.getChargeText(requireContext())

            } else {
                view?.findViewById<AppCompatTextView>(R.id.costsTextView)!!.visibility = View.GONE
            }

        }
        // The end date is shown only when present and parsed with the pattern without
        // milliseconds.
        if (paymentValidationsResponse.endDate != null) {
            view?.findViewById<AppCompatTextView>(R.id.endDate)!!.text =
                HtmlCompat.fromHtml(
                    getString(
                        R.string.payment_end_date,
                        DateUtils.formatDate(paymentValidationsResponse.endDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy")
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            view?.findViewById<AppCompatTextView>(R.id.endDate)!!.visibility = View.VISIBLE
        }

    }

    /**
     * redirect is true when called from the validate button and false for the automatic patch once
     * a known debtor account is selected.
     */
    fun patchAccountId(redirect: Boolean) {
        // Show spinner
        activity?.runOnUiThread {
            progressDialog = DialogHelper.showLoadingDialog(context)
        }

        // A null selected account or accountId skips the request entirely.
        val selectedAccount = getSelectedAccount()
        val accountId = selectedAccount?.accountId
        Timber.d("Selected account id = %s", accountId)

        context?.let {
            fragmentManager?.let { it1 ->
                accountId?.let { it2 ->
                    PaymentManager(it, it1)
                        .patchAccountId(
                            PaymentStorage.instance.PRid,
                            it2
                        )
                        .done { result ->
                            activity?.runOnUiThread(progressDialog::dismiss)
                            isAccountIdPatched = true
                            // Duplicate only for HTTP 204 together with the DUPLICATE_WARNING
                            // value in the Warning header; a missing header compares as false.
                            isDuplicatePayment =
                                (result.httpStatus == 204 && "DUPLICATE_WARNING".equals(
                                    result.headers.get("Warning")
                                ))
                            // Once the account is patched, international transfers are fetched
                            // again to get the equivalent amount
                            if (paymentValidationsResponse.isInternationalTransfer
                            ) {
                                // International transfers always reload for the equivalent amount;
                                // any duplicate panel then waits for the next validate tap in
                                // handleValidateButton.
                                getContreValueInEuro()
                            } else {
                                if (isDuplicatePayment && redirect) {
                                    activity?.runOnUiThread {
                                        view?.findViewById<View>(R.id.duplicatePaymentInformation)!!.visibility = View.VISIBLE
                                        view?.findViewById<ConstraintLayout>(R.id.summaryContent)!!.visibility = View.GONE
                                    }

                                } else {
                                    // A user-chosen account confirms right after the
                                    // validate-triggered patch; a known debtor account waits for
                                    // the validate tap.
                                    if (!isDebtorAccountKnown) {
                                        doPaymentConfirmation()
                                    }
                                }
                            }

                        }.fail { result ->
                            activity?.runOnUiThread(progressDialog::dismiss)
                            redirectToError(result)
                        }
                }
            }
        }
    }


    private fun patchPSUid() {
        // Shown directly, not posted, because this is called from onActivityCreated on the UI
        // thread; it stays up through the whole loading chain.
        progressDialog = DialogHelper.showLoadingDialog(context)
        context?.let {
            fragmentManager?.let { it1 ->
                PaymentManager(it, it1)
                    .patchPSUid(PaymentStorage.instance.PRid)
                    .done {
                        Timber.d("PSUid PATCHED")
                        getPaymentInformation()
                    }.fail { result ->
                        activity?.runOnUiThread {
                            progressDialog.dismiss()
                        }
                        redirectToError(result)
                    }
            }
        }
    }

    /**
     * The string body must be a JSON object with an httpcode and a non-empty messages array whose
     * first entry has a code; other shapes throw while being read.
     */
    private fun redirectToError(stinghttpResponse: HttpResponse<String>? = null, message: String? = null) {
        if (stinghttpResponse != null) {
            val link = stinghttpResponse.headers.get("Link")
            if (!link.isNullOrEmpty()) {
                PaymentStorage.instance.unsucessfulUrl = link
            }
        }
        var errorMessage: String? = message
        var errorCode: String? = null

        stinghttpResponse?.stringResponse?.let {
            val r = com.google.gson.JsonParser.parseString(stinghttpResponse.stringResponse) as com.google.gson.JsonObject
            val messages: com.google.gson.JsonArray = r.get("messages").asJsonArray
            if (r.get("httpcode").asInt < 500) {
                // Below HTTP 500 the first message is shown, prefixed by two line breaks, e.g.
                // httpcode 400 with message Bad gives <br/><br/>Bad; from 500 up the message
                // passed in is kept.
                errorMessage = when (messages.get(0).asJsonObject.get("message")) {
                    null -> message
                    else -> "<br/><br/>${messages.get(0).asJsonObject.get("message").asString}"

                }
            }
            // NO_CONTRACTS overrides any message with the after-filter no-contract text, and the
            // first code is always passed on to the error screen.
            if (messages.get(0).asJsonObject.get("code").asString == "NO_CONTRACTS") {
                errorMessage = getString(R.string.payment_no_contract_after_filter_error_text)
            }
            errorCode = messages.get(0).asJsonObject.get("code").asString
        }

        myActivity?.runOnUiThread {
            // Falls back to payment_empty_text as the category when the payment details never
            // arrived.
            val categoryTypeString = if (this@PaymentSummaryFragment::paymentValidationsResponse.isInitialized) {
                this@PaymentSummaryFragment.paymentValidationsResponse.categoryPurpose.name
            } else {
                getString(R.string.payment_empty_text)
            }
            // Posted through myActivity, so nothing happens if onStart has not run yet.
            this@PaymentSummaryFragment.navController?.navigate(
                PaymentSummaryFragmentDirections.actionPaymentSummaryFragmentToPaymentErrorFragment(
                    tppName,
                    categoryTypeString
                ).setPaymentErrorMessage(errorMessage)
                    .setPaymentErrorCode(errorCode)
            )
        }

    }

    fun currencyFormat(amount: String): String? {
        val decimalFormat: DecimalFormat = DecimalFormat(getString(R.string.payment_decimal_format))
        return decimalFormat.format(amount.toDouble());
    }

    class AccountAdapter(
        val context: Context?,
        val items: ArrayList<Account>,
        val isDebtorAccountKnown: Boolean
    ) : RecyclerView.Adapter<AccountAdapter.AccountHolder>() {
        /**
         * The checked row starts at the account already flagged isSelected, or row 0 when none is.
         */
        var lastSelectedPosition: Int = if (items.hasSelectedAccount()) items.indexOfSelectedAccount() else 0

        @SuppressLint("DefaultLocale")
        override fun onBindViewHolder(holder: AccountHolder, position: Int) {
            val account: Account = items[position]
            // The label is upper-cased with French locale rules, whatever the device locale.
            holder.accountName.text = items[position].label.uppercase(Locale.FRANCE)
            holder.accountOwner.text = account.getTitular(context)


            // Exactly one radio button is checked: the one at lastSelectedPosition.
            holder.radioButton.isChecked = lastSelectedPosition == position
            holder.itemView.setOnClickListener {
                // Taps are ignored when the server fixed the debtor account.
                if (!isDebtorAccountKnown) {
                    if (lastSelectedPosition >= 0)
                        // Moves the isSelected flag from the old row to the tapped one and
                        // refreshes both, so getSelectedAccount sees exactly one selected account.
                        notifyItemChanged(lastSelectedPosition)
                    items.get(lastSelectedPosition).isSelected = false
                    lastSelectedPosition = holder.adapterPosition
                    items.get(lastSelectedPosition).isSelected = true
                    notifyItemChanged(lastSelectedPosition)
                }
            }

        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun items(): ArrayList<Account> {
            return items
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountHolder {
            return AccountHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_transfer_account,
                    parent, false
                )
            )
        }

        class AccountHolder(view: View) : RecyclerView.ViewHolder(view) {
            var accountName: TextView = view.findViewById<TextView>(R.id.accountName)!!
            var accountOwner: TextView = view.findViewById<TextView>(R.id.accountOwner)!!
            var radioButton: RadioButton = view.findViewById<RadioButton>(R.id.radioButton)!!

        }
    }

    class BeneficiaryAdapter(
        val context: Context?,
        val items: List<TransactionBeneficiary>
    ) : RecyclerView.Adapter<BeneficiaryAdapter.BeneficiaryHolder>() {

        override fun onBindViewHolder(holder: BeneficiaryHolder, position: Int) {
            holder.beneficiaryName.text = items[position].name
            holder.beneficiaryIban.text = items[position].iban
            // The amount text is set only for rows whose amount string is non-empty, which
            // excludes the single-transfer entry.
            if (items[position].amount.length > 0)
                holder.transactionAmount.text =
                    FormatAmount(items[position].amount, items[position].currency).getFormattedAmountWithCurrency(
                        context
                    )


        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun items(): List<TransactionBeneficiary> {
            return items
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryHolder {
            return BeneficiaryHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_transfer_beneficiary,
                    parent, false
                )
            )
        }

        class BeneficiaryHolder(view: View) : RecyclerView.ViewHolder(view) {
            var beneficiaryName: TextView = view.findViewById<TextView>(R.id.beneficiaryName)!!
            var beneficiaryIban: TextView = view.findViewById<TextView>(R.id.beneficiaryIban)!!
            var transactionAmount: TextView = view.findViewById<TextView>(R.id.transactionAmount)!!
        }
    }

    fun handleButtons() {

        view?.findViewById<AppCompatButton>(R.id.cancelBtn)!!
            .setOnClickListener {
                // Cancelling goes to the error screen with an empty TPP name and the loaded
                // category, which must already be loaded.
                navController?.navigate(
                    PaymentSummaryFragmentDirections.actionPaymentSummaryFragmentToPaymentErrorFragment(
                        "",
                        paymentValidationsResponse.categoryPurpose.name
                    )
                )
            }

        view?.findViewById<AppCompatButton>(R.id.validateBtn)!!
            .setOnClickListener {
                // A CNY payment first asks for confirmation: No ends on the error screen, Yes
                // continues exactly like other currencies.
                if (paymentCurrency == "CNY") {
                    val popup = ChinesePaymentPopup.newInstance(object : YesNoCallback() {
                        override fun onNo() {
                            redirectToError()
                        }

                        override fun onYes() {
                            handleValidateButton()
                        }
                    })
                    fragmentManager?.let { popup.show(it, popup.tag) }
                } else {
                    handleValidateButton()
                }
            }
        view?.findViewById<AppCompatButton>(R.id.continueDuplicateBtn)!!
            .setOnClickListener {
                // Confirms despite the duplicate warning, without going through
                // handleValidateButton again.
                doPaymentConfirmation()
            }
        view?.findViewById<AppCompatButton>(R.id.cancelDuplicateBtn)!!
            .setOnClickListener {
                redirectToError()
            }

    }

    companion object {
        /**
         * Completes the confirmation once the sensitive operation is initialized: it stores the
         * operation id, attaches the JWT as Authentication and the OAuth token as Authorization,
         * and under STET 1.4.2 asks for version 2.0 responses. The authentication mode is chosen
         * by priority: OATH_B (strong biometry) over OATH_S (code) over NONE. The first two start
         * EnrollmentAndValidationActivity, whose result comes back through onActivityResult; any
         * other allowed set dismisses the loader and ends on the error screen.
         */
        @JvmStatic
        fun onConfirmationInitResponse(
            operation: SensibleOperation,
            jsonObject: JSONObject,
            fragment: PaymentSummaryFragment,
            response: InitSensitiveOperationJsonResponse
        ) {
            operation.operationId = response.operationId
            jsonObject.put(
                "Authentication",
                "Bearer " + AuthenticationManager.getInstance().anrLibContext.jwt_token
            )
            jsonObject.put(
                "Authorization",
                "Bearer " + AuthenticationManager.getInstance().anrLibContext.oauthToken.value
            )
            if (isStet1_4_2()) {
                jsonObject.put("Accept", "application/json;version=2.0")
            }
            operation.headers = jsonObject
            if (response.allowedAuthentication.contains(OperationSecurityType.OATH_B)) {
                operation.otpOperationMode = OtpOperationMode.StrongBiometry
                EnrollmentAndValidationActivity.start(fragment, operation)
            } else if (response.allowedAuthentication.contains(OperationSecurityType.OATH_S)) {
                operation.otpOperationMode = OtpOperationMode.MCode
                EnrollmentAndValidationActivity.start(fragment, operation)
            } else if (response.allowedAuthentication.contains(OperationSecurityType.NONE)) {
                fragment.doPaymentConfirmationNoneMode(operation)
            } else {
                fragment.activity?.runOnUiThread {
                    fragment.progressDialog.dismiss()
                }
                Timber.d("[DSP2-Payment] Allowed authentication mode unknown")
                fragment.redirectToError()
            }
        }
    }
}
