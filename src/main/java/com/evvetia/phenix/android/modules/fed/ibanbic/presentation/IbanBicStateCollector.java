/*
 * Forwards each collected IbanBicResult to the view model: a PdfSuccess runs ReadPdfCoroutine
 * through h.c with the view model's dispatcher, and any other result calls the view model's static
 * readPdf.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.presentation;

import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.h;

/**
 * Collects IBAN/BIC results and forwards them to the view model.
 */
public final class IbanBicStateCollector<T> implements FlowCollector {
	public final IbanBicFragmentViewModel viewModel;

	public IbanBicStateCollector(IbanBicFragmentViewModel ibanBicViewModel) {
		this.viewModel = ibanBicViewModel;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		IbanBicResult ibanBicResultFinished = (IbanBicResult) obj;
		if (ibanBicResultFinished instanceof IbanBicResult.PdfSuccess) {
			Object result = h.c(this.viewModel.dispatcherProvider.getDispatcher(), new ReadPdfCoroutine(this.viewModel, ibanBicResultFinished, null), continuation);
			// A suspended call returns COROUTINE_SUSPENDED so the collector resumes later; a
			// finished call's value is replaced by Unit, so emit completes with nothing else.
			if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
				result = Unit.INSTANCE;
			}
			return result;
		}
		// Reached for every result type except PdfSuccess.
		Object readPdf = IbanBicFragmentViewModel.readPdf(this.viewModel, continuation);
		if (readPdf != CoroutineSingletons.COROUTINE_SUSPENDED) {
			readPdf = Unit.INSTANCE;
		}
		return readPdf;
	}
}
