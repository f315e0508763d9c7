/*
 * Collects dialog texts, click listeners and icon ids; buildDialog then inflates a given layout
 * into a StyledDialog and binds those values to views found by fixed ids. Setters called before
 * buildDialog only store values. setNegativeText, setNegativeIcon and setNeutralIcon also update
 * the built views, because buildDialog keeps references to them.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pop.star.popstar.funny.R;

public class AlertDialogBuilder {
	public Context context;
	public String title;
	public String message;
	public String positiveText;
	public DialogInterface.OnClickListener positiveListener;
	public String negativeText;
	public DialogInterface.OnClickListener negativeListener;
	/**
	 * Shown in the content area only when message is null.
	 */
	public View customView;
	/**
	 * Assigned by buildDialog; null until then, or when the layout lacks the view.
	 */
	public Button negativeButton;
	public TextView negativeTextView;
	public Button neutralButton;
	public String neutralText;
	public DialogInterface.OnClickListener neutralListener;
	/**
	 * Default icon ids, replaced by the three-argument button setters or by the icon setters.
	 */
	public int neutralIcon = R.drawable.open_voice;
	public int negativeIcon = R.drawable.double_click1;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * The layout must contain every view that a set field needs, or a NullPointerException
	 * follows. That means resume_text and resume_click for positive text, and positiveButton to
	 * hide when it is unset, with likewise double_text, voicd_text and message or content.
	 * Listeners receive the dialog and the matching BUTTON_ constant; nothing here dismisses the
	 * dialog.
	 */
	public StyledDialog buildDialog(int layout) {
		final StyledDialog dialog;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialog = new StyledDialog(context, R.style.Dialog);
		View rootView;
		rootView = inflater.inflate(layout, null);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.addContentView(rootView, layoutParams);
		if (rootView.findViewById(butterknife.R.id.title)!=null){
			((TextView)rootView.findViewById(butterknife.R.id.title)).setText(title);
		}
		RelativeLayout background=(RelativeLayout)rootView.findViewById(R.id.background);
		if (background != null){
			// Alpha 200 out of 255 leaves the background about 78% opaque.
			background.getBackground().setAlpha(200);
		}
		if (positiveText != null) {
			((TextView) rootView.findViewById(R.id.resume_text)).setText(positiveText);
			if (positiveListener != null) {
				((Button) rootView.findViewById(R.id.resume_click)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					}
				});
			}
		}else{
			rootView.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}

		negativeButton= (Button)  rootView.findViewById(R.id.double_click);
		if (negativeButton != null) {
			negativeButton.setBackgroundResource(negativeIcon);
		}
		// Captured even when negativeText is null, so setNegativeText can fill it in later.
		negativeTextView = (TextView)rootView.findViewById(R.id.double_text);
		if (negativeText != null) {
			((TextView) rootView.findViewById(R.id.double_text)).setText(negativeText);
			if (negativeListener != null) {
				((Button) rootView.findViewById(R.id.double_click)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
					}
				});
			}
		}else{
			rootView.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}

		neutralButton= (Button) rootView.findViewById(R.id.voice_click);
		if (neutralButton != null) {
			neutralButton.setBackgroundResource(neutralIcon);
		}
		if (neutralText != null) {

			((TextView) rootView.findViewById(R.id.voicd_text)).setText(neutralText);
			if (neutralListener != null) {
				((Button) rootView.findViewById(R.id.voice_click)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
					}
				});
			}
		}else{
			// Without neutral text, the voice_click view itself is hidden rather than a separate
			// container id.
			rootView.findViewById(R.id.voice_click).setVisibility(View.GONE);
		}

		// A message takes precedence; otherwise customView replaces all children of the content
		// layout and fills it.
		if (message != null) {
			((TextView) rootView.findViewById(R.id.message)).setText(message);
		}  else if (customView != null) {
			((LinearLayout) rootView.findViewById(R.id.content)).removeAllViews();
			((LinearLayout) rootView.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		}
		dialog.setContentView(rootView);
		return dialog;
	}
	public void setNegativeButton(String text,DialogInterface.OnClickListener listener,int drawableId){
		this.negativeText=text;
		this.negativeListener=listener;
		this.negativeIcon=drawableId;
	}
	/**
	 * After buildDialog this also updates the shown text; the click listener is left unchanged.
	 */
	public void setNegativeText( String text){
		this.negativeText=text;
		if(negativeTextView!=null){
			negativeTextView.setText(negativeText);
		}
	}
	public void setNegativeIcon(int drawableId){
		this.negativeIcon=drawableId;
		if(negativeButton!=null){
			negativeButton.setBackgroundResource(drawableId);
		}

	}
	public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
	}

	/**
	 * The only setter that returns the builder for chaining.
	 */
	public AlertDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}
	public void setNeutralButton(String text,DialogInterface.OnClickListener listener,int drawableId){
		this.neutralText=text;
		this.neutralListener=listener;
		this.neutralIcon=drawableId;
	}
	public void setNeutralIcon(int drawableId){
		this.neutralIcon=drawableId;
		if(neutralButton!=null){
			neutralButton.setBackgroundResource(drawableId);
		}

	}
}
