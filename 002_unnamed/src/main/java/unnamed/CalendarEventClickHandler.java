package unnamed;

import dramerex.y22;
import dramerex.z02;
import dramerex.z22;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

/**
 * Dialog click listener with two modes, picked by the kind byte that each constructor sets. Kind 0
 * launches a coroutine on the source's scope with the event text, the activity and the callback.
 * Kind 1 builds an intent to edit a new calendar event and passes it to the target. The three
 * Object slots hold different types in each mode, and onClick casts them back.
 */
public final class CalendarEventClickHandler implements DialogInterface.OnClickListener {
    /**
     * Kind 0 stores source, activity and callback here. Kind 1 stores begin time, end time and
     * target. A mismatched cast in onClick would throw.
     */
    public final Object first, second, third;
    public final String title, location, description;
    public final byte kind;

    public CalendarEventClickHandler(String title, String location, String description, Long beginTime, Long endTime, z02 target) {
        this.kind = 1;
        this.title = title;
        this.location = location;
        this.description = description;
        this.first = beginTime;
        this.second = endTime;
        this.third = target;
    }

    public CalendarEventClickHandler(z22 source, String title, String location, String description, Activity activity, dramerex.d61 callback) {
        this.kind = 0;
        this.first = source;
        this.title = title;
        this.location = location;
        this.description = description;
        this.second = activity;
        this.third = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Every kind other than 0 takes the calendar path. The constructors only ever set 0 or 1.
        switch (kind) {
            case 0:
                z22 source = (z22) first;
                Activity act = (Activity) second;
                dramerex.d61 cb = (dramerex.d61) third;
                CoroutineLauncher.launch(source.d, null, 0, new y22(source, this.title, cb, this.location, this.description, act, null), 3);
                return;
            default:
                Long beginTime = (Long) first;
                Long endTime = (Long) second;
                z02 target = (z02) third;
                // ACTION_EDIT on CalendarContract.Events.CONTENT_URI asks a calendar app to create
                // an event, prefilled from the extras added below.
                Intent intent = (new Intent("android.intent.action.EDIT")).setData(CalendarContract.Events.CONTENT_URI);
                intent.putExtra("title", this.title);
                intent.putExtra("eventLocation", this.location);
                intent.putExtra("description", this.description);
                // Both times are optional. A null time leaves that extra out and never writes 0.
                // For example, begin 1000 with end null adds only beginTime=1000.
                if (beginTime != null) {
                    intent.putExtra("beginTime", beginTime.longValue());
                }

                if (endTime != null) {
                    intent.putExtra("endTime", endTime.longValue());
                }

                intent.setFlags(268435456);
                target.c.a(intent);
        }
    }
}
