/*
 * Holds one shared EditorProvider, built from SurveyStore.instance with a null second argument.
 */
package app.survey;

import app.util.common.EditorProvider;

import kotlin.jvm.functions.Function0;

public abstract class SurveyHolder {
    public static final EditorProvider cache = new EditorProvider((Function0) SurveyStore.instance, (Object) null);
}
