/*
 * Collects failed validations in the order they are added; the result is valid only while that
 * list stays empty.
 */
package com.evvetia.commons.android.anrlib.utils.validation;

import java.util.ArrayList;
import java.util.List;

public class ValidationResult {

    private List<Validation> failedValidations = new ArrayList<>();

    public void addFailure(Validation validation) {
        failedValidations.add(validation);
    }

    public boolean isValid() {
        return failedValidations.isEmpty();
    }

    public CharSequence getMessage() {
        // Only the first failure's message is returned, or an empty string when nothing failed.
        return failedValidations.isEmpty() ? "" : failedValidations.get(0).getMessage();
    }

}
