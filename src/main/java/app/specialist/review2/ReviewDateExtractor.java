/*
 * Maps a review participant to its fullName as a CharSequence. It works as a Kotlin one-argument
 * function through the shared INSTANCE.
 */
package app.specialist.review2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.specialist.review.ReviewParticipant;

import kotlin.jvm.functions.Function1;

public final class ReviewDateExtractor extends Lambda<CharSequence> implements Function1<ReviewParticipant, CharSequence> {

    public static final ReviewDateExtractor INSTANCE = new ReviewDateExtractor();

    public ReviewDateExtractor() {
        // Declares an arity of one to the Kotlin Lambda base.
        super(1);
    }

    @Override
    public CharSequence invoke(ReviewParticipant reviewParticipant) {
        ReviewParticipant reviewParticipant2 = reviewParticipant;
        // Throws on a null participant, naming the parameter it.
        Intrinsics.checkParameterIsNotNull(reviewParticipant2, "it");
        return reviewParticipant2.fullName;
    }
}
