/*
 * Holds the drawables, name string, sequence number and spoken cue that the screen and the speech
 * service use for one step of the routine, plus a flag for the last step. Equality, hashing and
 * text form cover all five fields.
 */
package app.surya.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SequenceUiModel {

    public final int poseImageRes;
    public final int poseNameRes;
    public final int sequence;
    public final String speech;
    public final boolean isLastSequence;

    /**
     * This constructor null-checks speech and always sets isLastSequence to false.
     */
    public SequenceUiModel(int poseImageRes, int poseNameRes, int sequence, String speech){
        Intrinsics.checkNotNullParameter(speech, "speech");
        this.poseImageRes = poseImageRes;
        this.poseNameRes = poseNameRes;
        this.sequence = sequence;
        this.speech = speech;
        this.isLastSequence = false;
    }

    /**
     * This constructor sets the flag from its argument and does not null-check speech.
     */
    public SequenceUiModel(int poseImageRes, int poseNameRes, int sequence, String speech, boolean isLastSequence) {
        this.poseImageRes = poseImageRes;
        this.poseNameRes = poseNameRes;
        this.sequence = sequence;
        this.speech = speech;
        this.isLastSequence = isLastSequence;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SequenceUiModel)) {
            return false;
        } else {
            SequenceUiModel other = (SequenceUiModel)obj;
            if (this.poseImageRes != other.poseImageRes) {
                return false;
            } else if (this.poseNameRes != other.poseNameRes) {
                return false;
            } else if (this.sequence != other.sequence) {
                return false;
            } else if (!Intrinsics.areEqual(this.speech, other.speech)) {
                return false;
            } else {
                // The checks run in field order, and the first field that differs gives false.
                return this.isLastSequence == other.isLastSequence;
            }
        }
    }

    public int hashCode() {
        int result = this.poseImageRes * 31 + this.poseNameRes;
        result = result * 31 + this.sequence;
        // This calls speech.hashCode() directly, so hashing needs a non-null speech.
        result = result * 31 + this.speech.hashCode();
        int last = this.isLastSequence ? 1 : 0;
        // Each field is folded in with multiplier 31, the same way CurrentPosition builds its
        // hash.
        return result * 31 + last;
    }

    public String toString() {
        return "SuryaSequenceUiModel(poseImageRes=" + this.poseImageRes + ", poseNameRes=" + this.poseNameRes + ", sequence=" + this.sequence + ", speech=" + this.speech + ", isLastSequence=" + this.isLastSequence + ")";
    }
}
