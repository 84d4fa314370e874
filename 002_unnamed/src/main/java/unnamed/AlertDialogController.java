/*
 * Holds the views, texts and button messages of an alert dialog and reads its layout resources
 * from the theme. The constructor wires a MessageHandler that keeps only a weak reference to the
 * dialog, so queued button messages do not keep the dialog reachable. It also reads layout ids and
 * the showTitle flag from styled attributes. setButton stores each button's text and a Message
 * built on that handler, and canTextInput and inflateIfStub are static view-tree helpers.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertDialogController  {
    public final Context context;
    public final AlertDialog2 dialog;
    public final Window window;

    public CharSequence title;
    public CharSequence message;

    public ListView listView;

    public View customView;

    public Button positiveButton;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public Button negativeButton;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public Button neutralButton;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;

    public NestedScrollView scrollView;

    public final int listLayout;
    public final int multiChoiceItemLayout;
    public final int singleChoiceItemLayout;
    public final int listItemLayout;
    public final int alertDialogLayout;

    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customPanel;

    public final boolean showTitle;
    public final MessageHandler messageHandler;
    public boolean shown = false;

    public int checkedItem = -1;

    public ListAdapter listAdapter;

    public final ButtonClickListener buttonClickListener = new ButtonClickListener( this, ((byte)1) );

    public AlertDialogController ( Context context,  AlertDialog2 dialog,  Window window ) {
        super();
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        MessageHandler handler = new MessageHandler();
        handler.dialogRef = new WeakReference<>( dialog );
        this.messageHandler = handler;

        // Indices refer to positions in ResourceStyleable.ATTRS. The TypedArray is recycled right
        // after reading, so every value must be taken out before recycle.
        TypedArray attributes = context.obtainStyledAttributes(null, ResourceStyleable.ATTRS, 2130968645, 0);
        this.alertDialogLayout = attributes.getResourceId( 0, 0 );
        attributes.getResourceId( 2, 0 );
        this.listLayout = attributes.getResourceId( 4, 0 );
        this.multiChoiceItemLayout = attributes.getResourceId( 5, 0 );
        this.listItemLayout = attributes.getResourceId( 7, 0 );
        this.singleChoiceItemLayout = attributes.getResourceId( 3, 0 );
        // Defaults to true when the theme leaves this attribute unset.
        this.showTitle = attributes.getBoolean( 6, true );
        attributes.getDimensionPixelSize( 1, 0 );
        attributes.recycle();

        dialog.getDelegate()
                .requestFeature ( 1 ); // Window.FEATURE_NO_TITLE
    }

    // True if the view or any of its descendants accepts text input
    public static boolean canTextInput ( View view ) {
        if ( view.onCheckIsTextEditor () ) {
            return true;
        }

        if ( !( view instanceof ViewGroup ) ) {
            return false;
        }

        ViewGroup group = (ViewGroup) view;
        // Checks the view itself first, then recurses into children from the last to the first,
        // stopping at the first match. Example: a layout whose only EditText sits two levels down
        // returns true after two nested calls.
        int childCount = group.getChildCount ();

        while ( childCount > 0 ) {
            childCount--;
            if ( AlertDialogController.canTextInput ( group.getChildAt ( childCount ) ) ) {
                return true;
            }
        }

        return false;
    }

    // Uses the first view when present (detaching the second one), inflating stubs
    public static ViewGroup inflateIfStub ( View view, View fallback ) {
        // With no primary view the fallback is used, inflated if it is a ViewStub; a null fallback
        // then yields null.
        if ( view == null ) {
            if ( ( fallback instanceof ViewStub ) ) {
                return (ViewGroup) ( (ViewStub) fallback ).inflate ();
            }

            return (ViewGroup) fallback;
        }

        // When the primary view exists, the fallback is removed from its parent so that only one
        // of the two stays in the layout.
        if ( fallback != null ) {
            ViewParent parent = fallback.getParent ();
            if ( ( parent instanceof ViewGroup ) ) {
                ( (ViewGroup) parent ).removeView ( fallback );
            }
        }

        // Inflating a stub replaces it in its parent with the inflated view, and that view is what
        // gets returned.
        if ( ( view instanceof ViewStub ) ) {
            view = ( (ViewStub) view ).inflate ();
        }

        return (ViewGroup) view;
    }

    public final void setButton(int whichButton,
            CharSequence text,
            DialogInterface.OnClickListener listener) {
        // A null listener leaves the button with no click message; otherwise the message is built
        // by the dialog's message handler from whichButton and the listener.
        Message message = listener != null ? this.messageHandler
                .obtainMessage ( whichButton, listener ) : null;
        // The values match DialogInterface's BUTTON_NEUTRAL (-3), BUTTON_NEGATIVE (-2) and
        // BUTTON_POSITIVE (-1). Any other value reaches throwIllegal and stores nothing.
        switch ( whichButton ) {
            case -3:
                this.neutralButtonText = text;
                this.neutralButtonMessage = message;
                break;
            case -2:
                this.negativeButtonText = text;
                this.negativeButtonMessage = message;
                break;
            case -1:
                this.positiveButtonText = text;
                this.positiveButtonMessage = message;
                break;
            default:
                SwitchDispatcher.throwIllegal ( "Button does not exist" );
                break;
        }
    }
}
