package com.evvetia.commons.android.anrlib.utils.validation;

/**
 * Construit et garde une validation
 *
 * Un objet Validation contient
 * <li> une contrainte (objet ValidationConstraint) </li>
 * <li> un message utilisateur à afficher quand la contrainte n'est pas vérifiée </li>
 *
 * Un objet Validation est créé par le Builder interne
 *
 */
public class Validation {

    private CharSequence message;

    private ValidationConstraint constraint;

    public boolean stopOnError = false;

    private Validation() {
    }

    public ValidationConstraint getConstraint() {
        return this.constraint;
    }

    public CharSequence getMessage() {
        return this.message;
    }

    public boolean isStopOnError() {
        return stopOnError;
    }

    /**
     * Builder contenant les méthodes qui permettent de construire un objet Validation
     */
    public static class Builder {

        /**
         * build() returns this same instance, so calling the builder again after build changes the
         * Validation already returned.
         */
        private Validation validationOnBuild = new Validation();

        /**
         * Positionne le message d'erreur
         * @param message le message d'erreur
         * @return le builder
         */
        public Builder withErrorMessage(CharSequence message) {
            this.validationOnBuild.message = message;
            return this;
        }

        /**
         * Crée un builder à partir d'une première contrainte
         * @param handler la contrainte
         * @return le builder
         */
        public static <T> Builder check(ValidationConstraint handler) {

            Builder builder = new Builder();
            builder.validationOnBuild.constraint = handler;
            return builder;
        }

        /**
         * Ajoute une contrainte combinée par un ET logique
         * @param next la contrainte à ajouter
         * @param <T>
         * @return le builder
         */
        public  <T> Builder and(ValidationConstraint<T> next) {

            // Constraints combine strictly in call order with no precedence: check(a).or(b).and(c)
            // tests (a || b) && c.
            if (validationOnBuild.constraint == null) {
                throw new IllegalStateException("[constraint] is missing");
            }
            // The current chain is captured before it is replaced, so the new constraint wraps it
            // instead of recursing into itself.
            ValidationConstraint previous = validationOnBuild.constraint;
            validationOnBuild.constraint = new ValidationConstraint() {
                @Override
                public boolean isSatisfied(Object obj) {
                    // The check short-circuits: next runs only when previous holds.
                    return previous.isSatisfied(obj) && next.isSatisfied((T) obj);
                }
            };

            return this;
        }

        /**
         * Ajoute une contrainte combinée par un OU logique
         * @param next la contrainte à ajouter
         * @param <T>
         * @return le builder
         */
        public  <T> Builder or(ValidationConstraint<T> next) {

            if (validationOnBuild.constraint == null) {
                throw new IllegalStateException("[constraint] is missing");
            }
            ValidationConstraint previous = validationOnBuild.constraint;
            validationOnBuild.constraint = new ValidationConstraint() {
                @Override
                public boolean isSatisfied(Object obj) {
                    // next runs only when previous fails.
                    return previous.isSatisfied(obj) || next.isSatisfied((T) obj);
                }
            };

            return this;
        }


        public static <T> ValidationConstraint<T> not(final ValidationConstraint<T> handler) {

            return new ValidationConstraint<T>() {
                @Override
                public boolean isSatisfied(T msg) {
                    return ! handler.isSatisfied(msg);
                }
            };
        }

        public static ValidationConstraint<String> matches(final String pattern) {

            return new ValidationConstraint<String>() {
                @Override
                public boolean isSatisfied(String msg) {
                    // String.matches needs the whole input to match the pattern, not just part of
                    // it.
                    return msg.matches(pattern);
                }
            };
        }



        public static ValidationConstraint<String> isEmpty() {
            return new IsEmpty();
        }

        public static ValidationConstraint<Object> isNull() {
            return new IsNull();
        }

        public static ValidationConstraint<String> sizeEq(int len) {
            return new EqSizeConstraint(len);
        }

        public Validation build() {
            if (validationOnBuild.constraint == null) {
                throw new IllegalStateException("[constraint] is missing");
            }

            return validationOnBuild;
        }

        public Builder stoppingOnError() {
            // Validator stops at this check when it fails. Checks that ran earlier keep their
            // failures.
            validationOnBuild.stopOnError = true;
            return this;
        }

    }
}
