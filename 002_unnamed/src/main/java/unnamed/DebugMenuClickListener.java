/*
 * Dialog click handler that maps the chosen item index to one of five debug actions. Each action
 * builds a cm0 for the holder and passes it, with the holder's scope, to f34.a. The indexes are
 * compared in the order A, B, C, D, E, so if two options share an index the first match wins. Any
 * other index is logged as unsupported through j21.c, and holder.k is set to false.
 */
package unnamed;

import dramerex.cm0;
import dramerex.f34;
import dramerex.j21;
import dramerex.qm0;

import android.content.DialogInterface;

public final class DebugMenuClickListener implements DialogInterface.OnClickListener
{
    public final int debugOptionA;
    /**
     * B and C are read through IntHolder2.value at click time, so their indexes can change after
     * construction, unlike the fixed ints A, D and E.
     */
    public final IntHolder2 debugOptionB;
    public final IntHolder2 debugOptionC;
    public final int debugOptionD;
    public final int debugOptionE;
    public final qm0 debugMenuHolder;

    public DebugMenuClickListener(int optionA, qm0 menuHolder, IntHolder2 optionB, IntHolder2 optionC, int optionD, int optionE)
    {
        debugOptionA = optionA;
        debugMenuHolder = menuHolder;
        debugOptionB = optionB;
        debugOptionC = optionC;
        debugOptionD = optionD;
        debugOptionE = optionE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        qm0 holder = debugMenuHolder;
        sy scope = holder.b;

        // Each match builds a cm0 with a distinct byte tag from 2 to 6 and returns at once, so
        // only one action runs per click.
        if (which == debugOptionA)
        {
            cm0 flow = new cm0(holder, null, (byte) 2);
            f34.a(scope, null, flow, 3);
            return;
        }

        if (which == debugOptionB.value)
        {
            cm0 flow = new cm0(holder, null, (byte) 3);
            f34.a(scope, null, flow, 3);
            return;
        }

        if (which == debugOptionC.value)
        {
            cm0 flow = new cm0(holder, null, (byte) 4);
            f34.a(scope, null, flow, 3);
            return;
        }

        if (which == debugOptionD)
        {
            cm0 flow = new cm0(holder, null, (byte) 5);
            f34.a(scope, null, flow, 3);
            return;
        }

        if (which == debugOptionE)
        {
            cm0 flow = new cm0(holder, null, (byte) 6);
            f34.a(scope, null, flow, 3);
            return;
        }

        Logger2 logger = j21.a;
        j21.c("Unsupported debug menu option: " + which, null);
        holder.k.set(false);
    }
}
