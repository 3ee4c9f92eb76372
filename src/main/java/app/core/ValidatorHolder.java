/*
 * Holds one ErrorMapper, passed in as the question-answers validator, in a final field.
 */
package app.core;

import app.sync.ErrorMapper;

public final
class ValidatorHolder
{
    public final ErrorMapper validator;

    public ValidatorHolder(ErrorMapper questionAnswersValidator)
    {
        super();

        validator = questionAnswersValidator;
    }
}
