/*
 * Runs each registered validation, in insertion order, against one object and gathers the failures
 * into a new ValidationResult; a failing validation marked stop-on-error ends the run early.
 */
package com.evvetia.commons.android.anrlib.utils.validation;

import java.util.ArrayList;
import java.util.List;

public class Validator {

    private List<Validation> validations = new ArrayList<>();

    public void addCheck(Validation validation) {
        this.validations.add(validation);
    }

    public void addCheck(Validation.Builder builder) {
        // Building here means a builder with no constraint throws IllegalStateException at
        // registration, not at validation.
        this.addCheck(builder.build());
    }

    public ValidationResult validate(Object obj) {

        ValidationResult validationResult = new ValidationResult();

        for (Validation validation : validations) {

            boolean satisfied = validation.getConstraint().isSatisfied(obj);

            if (! satisfied) {
                validationResult.addFailure(validation);
                if (validation.isStopOnError()) break;
            }
        }

        return validationResult;
    }


}
