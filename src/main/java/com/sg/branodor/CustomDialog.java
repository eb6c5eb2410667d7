/*
 * Builds a dialog that asks for a name and a phone number, with the fields stacked above a confirm
 * button and a cancel button. Builder only stores the title, the button labels and the listeners.
 * create() wires them into new views, so each call yields a fresh dialog. Each button first
 * dismisses the dialog and then reports to its own listener.
 */
package com.sg.branodor;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** 输入姓名和手机号码的对话框；点任一按钮都会关闭。 */
public class CustomDialog extends Dialog {
	public interface PositiveListener {
		void positive(String name, String phone);
	}

	public interface NegativeListener {
		void negative();
	}

	public CustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private final Context context;
		private String title, positiveText, negativeText;
		private PositiveListener positiveListener;
		private NegativeListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setPositiveButton(String text, PositiveListener listener) {
			positiveText = text;
			positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, NegativeListener listener) {
			negativeText = text;
			negativeListener = listener;
			return this;
		}

		public CustomDialog create() {
			final CustomDialog dialog = new CustomDialog(context);
			dialog.setTitle(title);
			final EditText name = new EditText(context);
			name.setHint("姓名");
			final EditText phone = new EditText(context);
			phone.setHint("手机号码");
			// Only the phone field gets the phone keypad; the name field keeps the default text
			// input.
			phone.setInputType(InputType.TYPE_CLASS_PHONE);
			Button positive = new Button(context);
			positive.setText(positiveText);
			positive.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismissed before the listener runs, so the dialog is already closed even if
					// the listener throws.
					dialog.dismiss();
					// Both strings go out exactly as typed, possibly empty; nothing here checks
					// them.
					positiveListener.positive(name.getText().toString(), phone.getText().toString());
				}
			});
			Button negative = new Button(context);
			negative.setText(negativeText);
			negative.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					negativeListener.negative();
				}
			});
			// The order of addView sets the order on screen from top to bottom: name, phone,
			// confirm, cancel.
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.addView(name);
			layout.addView(phone);
			layout.addView(positive);
			layout.addView(negative);
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
