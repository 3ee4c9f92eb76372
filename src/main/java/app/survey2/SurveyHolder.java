package app.survey2;

import app.util.common.EditorProvider;

import functions.Action;

public abstract class SurveyHolder {
    /**
     * Preferences come from SurveyStore, which yields null until a context exists.
     */
    public static final EditorProvider cache = new EditorProvider((Action) SurveyStore.instance, (Object) null);
}
