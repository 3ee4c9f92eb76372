/*
 * Holds the QuizRepository passed in as coursesRepository in a final field; Kotlin's parameter
 * check makes the constructor throw on null.
 */
package app.content;

import app.quiz.QuizRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CoursesRepositoryHolder {
    public final QuizRepository coursesRepository;

    public CoursesRepositoryHolder(QuizRepository coursesRepository) {
        Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
        this.coursesRepository = coursesRepository;
    }
}
