/*
 * Cubic ease-out value*((t/frames-1)^3+1); for example, t = frames/2 gives value*0.875.
 */
package com.mivorio.dev86290.app251165;

public final class EasingUtil
{
   public static float interpolate(float time, float targvalue, float num_frames)
    {
        time = time / num_frames - 1;
        targvalue = targvalue * (time * time * time + 1) + 0;
        return targvalue;
    }

}
