/*
 * Defines a fixed routine of 19 numbered poses and, for each number, a drawable, a name string, a
 * display sequence number and a spoken cue. Each method switches on the pose number, and any
 * number outside 1..19 reaches `throw null`, which raises a NullPointerException.
 */
package app.surya.ui;

import com.zalvonix.suryanamaskarcounter.R;

public final class PoseData {

    /**
     * A new array is returned on each call, so changing it leaves the pose order seen by other
     * callers unchanged.
     */
    public static int[] getPoseOrder() {
        // The list runs 1 to 19 in routine order, and this order drives lookups in the other three
        // methods.
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19};
    }


    public static int getPoseImage(int pose) {
        switch (pose) {
            case 1:
               return R.drawable.pose_1_b;
            case 2:
                return R.drawable.pose_2;
            case 3:
                return R.drawable.pose_3;
            case 4:
                return R.drawable.pose_4;
            case 5:
                return R.drawable.pose_5;
            case 6:
                return R.drawable.pose_6;
            case 7:
               return R.drawable.pose_7_b;
            case 8:
                // Poses 8 to 11 repeat the drawables of poses 4 to 7, and poses 12 to 14 repeat
                // those of 4 to 6.
                return R.drawable.pose_4;
            case 9:
                return R.drawable.pose_5;
            case 10:
                return R.drawable.pose_6;
            case 11:
                return R.drawable.pose_7_b;
            case 12:
                return R.drawable.pose_4;
            case 13:
                return R.drawable.pose_5;
            case 14:
                return R.drawable.pose_6;
            case 15:
                // Pose 15 reuses pose 14's drawable, and the return leg from 16 to 18 walks back
                // through poses 3, 2 and 1.
                return R.drawable.pose_6;
            case 16:
                return R.drawable.pose_3;
            case 17:
                return R.drawable.pose_2;
            case 18:
                return R.drawable.pose_1_b;
            case 19:
                // The closing pose 19 has a drawable of its own that no other pose uses.
                return R.drawable.pose_10;
            default:
                throw null;
        }
    }


    /**
     * Each name shares its pose's slot in getPoseImage, so the repeated poses repeat both their
     * drawable and their name.
     */
    public static int getPoseName(int pose) {
        switch (pose) {
            case 1:
               return R.string.urdhva_hast_asana;
            case 2:
                return R.string.utkatasana;
            case 3:
                return R.string.ardha_uttanasana;
            case 4:
               return R.string.chaturanga_dandasana;
            case 5:
                return R.string.urdhva_mukha_svanasana;
            case 6:
                return R.string.adho_mukha_svanasana;
            case 7:
               return R.string.virabhadrasana_1;
            case 8:
                return R.string.chaturanga_dandasana;
            case 9:
                return R.string.urdhva_mukha_svanasana;
            case 10:
                return R.string.adho_mukha_svanasana;
            case 11:
                return R.string.virabhadrasana_1;
            case 12:
                return R.string.chaturanga_dandasana;
            case 13:
                return R.string.urdhva_mukha_svanasana;
            case 14:
                return R.string.adho_mukha_svanasana;
            case 15:
                return R.string.adho_mukha_svanasana;
            case 16:
                return R.string.ardha_uttanasana;
            case 17:
               return R.string.uttanasana;
            case 18:
               return R.string.utkatasana;
            case 19:
                return R.string.pranamasana;
            default:
                throw null;
        }
    }

    /**
     * Returns the number shown for a pose: 1 to 14 map to themselves, then the numbers lag by one
     * from 15, and the closing pose maps to 0.
     */
    public static int getPoseSequence(int pose) {
        switch (pose) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                // Pose 15 shows the same number as pose 14, so the display goes 14, 14, 15 and
                // every later pose is one below its pose number.
                return 14;
            case 16:
                return 15;
            case 17:
                return 16;
            case 18:
                return 17;
            case 19:
                // Returns 0 for the closing pose 19, unlike every other pose.
                return 0;
            default:
                throw null;
        }
    }

    /**
     * Returns the cue spoken for a pose; each text pairs a breath direction with a movement,
     * except pose 15.
     */
    public static String getPoseSpeech(int pose) {
        switch (pose) {
            case 1:
                return "Inhale, Bend knees and hands up";
            case 2:
                return "Exhale, Head Down";
            case 3:
                return "Inhale, Head up";
            case 4:
                return "Exhale, Chaturanga";
            case 5:
                return "Inhale, Up Dog";
            case 6:
                return "Exhale, Down Dog";
            case 7:
                return "Inhale, Warrior 1";
            case 8:
                return "Exhale, Chaturanga";
            case 9:
                return "Inhale, Up Dog";
            case 10:
                return "Exhale, Down Dog";
            case 11:
                return "Inhale, Warrior 1";
            case 12:
                return "Exhale, Chaturanga";
            case 13:
                return "Inhale, Up Dog";
            case 14:
                return "Exhale, Down Dog";
            case 15:
                return "Breath";
            case 16:
                return "Inhale, Go Forward and Head up";
            case 17:
                return "Exhale, Head Down";
            case 18:
                return "Inhale, Hands up";
            case 19:
                return "Exhale, Samastheeti";
            default:
                throw null;
        }
    }
}
