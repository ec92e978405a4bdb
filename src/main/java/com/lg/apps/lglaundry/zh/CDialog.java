/*
 * Builds a custom dialog from the dialog_custom layout. Builder collects text, listeners, an icon
 * and a sizing choice through chained setters, and create() inflates the layout, sizes it, wires
 * the buttons and returns a CDialog that is not yet shown. Sizing follows a fixed priority: an
 * explicit CRect from setTag(x, y) comes first. Next comes the e_Size tag, but only when the
 * context's class is exactly ProductSettingAct; every other context gets a fixed 448 by 418 box
 * with margins that depend on the tag. After sizing, the button bar is chosen from which button
 * texts are set, and the message, content view and popup icon are applied last.
 */
package com.lg.apps.lglaundry.zh;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Adds no behaviour of its own; Builder.create() constructs it with R.style.Dialog as the theme.
 */
public class CDialog extends Dialog {
	public CDialog(Context context) {
		super(context);
	}

	public CDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Read by create() only when mRect is null. In the ProductSettingAct branch, _4H, _5H, _6H and
	 * a null tag take the final else. In the default branch, every value except _2H, _3H and _4H,
	 * including null, takes the final else.
	 */
	public enum e_Size {
		_0H, _1H, _OPEN, _SECURITY, _2H, _ADD_NEW_AP, _3H, _4H, _5H, _6H;
	};

	public enum e_Button {
		_NULL, _OK, _TWO
	};

	public static class Builder {
		private int popupIcon;
		private String message;
		private String title;
		private String positiveButtonText;
		private String negativeButtonText;
		private View contentView;
		private Context context;
		/**
		 * create() calls these with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE and does not
		 * dismiss the dialog itself, so a listener that should close it must dismiss the dialog it
		 * receives.
		 */
		DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;
		private DialogInterface.OnCancelListener onCancelListener;
		private e_Size tag;
		/**
		 * Explicit width and height in pixels; when non-null it overrides tag completely.
		 */
		private CRect mRect = null;
		/**
		 * Icon visibility applied only on the mRect path; it stays GONE unless the three-argument
		 * setTag supplies another value.
		 */
		private int mPopupVisible = View.GONE;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			// getText returns a CharSequence; the cast succeeds only for plain, unstyled string
			// resources and otherwise throws ClassCastException.
			this.message = (String) context.getText(message);
			return this;
		}

		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
			this.onCancelListener = listener;
			return this;
		}

		public Builder setPopupIcon(int icon) {
			this.popupIcon = icon;
			return this;
		}

		/**
		 * Clearing mRect lets the tag take effect; the coordinate overloads leave tag set, but
		 * create() checks mRect first, so whichever of these calls came last decides the size.
		 */
		public Builder setTag(e_Size Tag) {
			this.tag = Tag;
			mRect = null;
			return this;
		}

		/**
		 * A zero for either dimension is replaced with the default size in create().
		 */
		public Builder setTag(int x, int y) {
			mRect = new CRect(x, y);
			mPopupVisible = View.GONE;
			return this;
		}

		public Builder setTag(int x, int y, int isVisible) {
			mRect = new CRect(x, y);
			mPopupVisible = isVisible;
			return this;
		}

		/**
		 * Each call inflates a fresh layout and makes a new dialog but reuses the builder's CRect
		 * object, so defaults written into it remain for later calls.
		 */
		public CDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final CDialog dialog = new CDialog(context, R.style.Dialog);
			// Inflated with a null parent, so the root's own layout params are dropped and the
			// size comes only from the LayoutParams passed to addContentView.
			View layout = inflater.inflate(R.layout.dialog_custom, null);
			final LinearLayout layout1 = (LinearLayout) layout.findViewById(R.id.custom_bg_layout);
			final Button btn_positive = (Button) layout.findViewById(R.id.positiveButton);
			final Button btn_negative = (Button) layout.findViewById(R.id.negativeButton);
			final Button btn_ok = (Button) layout.findViewById(R.id.okButton);
			final LinearLayout two_btn_layout = (LinearLayout) layout.findViewById(R.id.two_btn_layout);
			final LinearLayout one_btn_layout = (LinearLayout) layout.findViewById(R.id.one_btn_layout);
			final LinearLayout content = (LinearLayout) layout.findViewById(R.id.content);
			final ImageView popupicon = (ImageView) layout.findViewById(R.id.popupicon);

			// An explicit size skips all tag handling; the title is not applied on this path and
			// the icon visibility comes straight from mPopupVisible.
			if (mRect != null) {
				// a zero dimension falls back to the default popup size
				if (mRect.x == 0) {
					// The default is written into the shared CRect: setTag(0, 300) gives a 448 by
					// 300 dialog and leaves mRect.x at 448.
					mRect.x = 448;
				}
				if (mRect.y == 0) {
					mRect.y = 418;
				}

				dialog.addContentView(layout, new ViewGroup.LayoutParams(mRect.x, mRect.y));
				popupicon.setVisibility(mPopupVisible);
			} else if (context.getClass().equals(ProductSettingAct.class)) {
				TextView tvTilte = (TextView) layout.findViewById(R.id.title);
				TextView tvMsg = (TextView) layout.findViewById(R.id.message);

				if (title != null)
					tvTilte.setText(title);

				if (message != null)
					tvMsg.setText(message);

				if (tag == e_Size._OPEN) {
					// Width wraps its content; height comes from Util.PixelFromDP(125, context).
					dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Util.PixelFromDP(125,context)));
				} else if (tag == e_Size._0H) {
					dialog.addContentView(layout, new ViewGroup.LayoutParams(448, 591));
				} else if (tag == e_Size._SECURITY) {
					dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 94);
					lparam.gravity = Gravity.CENTER;
					tvTilte.setLayoutParams(lparam);

					LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lparam.gravity = Gravity.CENTER;
					tvMsg.setLayoutParams(lparams);
				} else if (tag == e_Size._1H) {
					dialog.addContentView(layout, new ViewGroup.LayoutParams(448, 418));

					LinearLayout.LayoutParams iparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					iparam.topMargin = 34;
					iparam.gravity = Gravity.CENTER;
					popupicon.setLayoutParams(iparam);
				} else if (tag == e_Size._2H) {
					dialog.addContentView(layout, new ViewGroup.LayoutParams(448, 418));

					LinearLayout.LayoutParams iparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					iparam.topMargin = 34;
					iparam.gravity = Gravity.CENTER;
					popupicon.setLayoutParams(iparam);
				} else if (tag == e_Size._3H) {
					dialog.addContentView(layout, new ViewGroup.LayoutParams(448, 418));
					LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lparam.topMargin = 12;
					tvMsg.setLayoutParams(lparam);

					LinearLayout.LayoutParams iparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					iparam.topMargin = 34;
					iparam.gravity = Gravity.CENTER;
					popupicon.setLayoutParams(iparam);

				} else if (tag == e_Size._ADD_NEW_AP) {
					layout = inflater.inflate(R.layout.dialog_custom_ex, null);
					dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					Button btn_positive1 = (Button) layout.findViewById(R.id.positiveButton);
					Button btn_negative1 = (Button) layout.findViewById(R.id.negativeButton);

					if (positiveButtonText != null && negativeButtonText != null) {
						btn_positive1.setText(positiveButtonText);
						if (positiveButtonClickListener != null) {
							btn_positive1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
								}
							});
						}
						btn_negative1.setText(negativeButtonText);
						if (negativeButtonClickListener != null) {
							btn_negative1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
								}
							});
						}
						// okButton is hidden only when both texts are present; with fewer texts it
						// keeps its layout-defined visibility.
						layout.findViewById(R.id.okButton).setVisibility(View.GONE);
					}
					((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
					((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

					if (onCancelListener != null) {
						dialog.setOnCancelListener(onCancelListener);
					}
					return dialog;
				} else {
					dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				// The icon is hidden first and shown again only for _1H, _2H and _3H, the presets
				// that positioned it; _OPEN, _SECURITY and the rest keep it hidden.
				popupicon.setVisibility(View.GONE);
				if (tag == e_Size._1H || tag == e_Size._2H || tag == e_Size._3H) {
					popupicon.setVisibility(View.VISIBLE);
				}
			} else {
				// Every context other than ProductSettingAct gets this fixed box; only the icon
				// and message margins vary by tag.
				dialog.addContentView(layout, new ViewGroup.LayoutParams(448, 418));

				TextView tvMsg = (TextView) layout.findViewById(R.id.message);
				// Finds the same view as popupicon, since both use R.id.popupicon in the same
				// layout. Inside this block the name shadows the builder's int field popupIcon.
				ImageView popupIcon = (ImageView) layout.findViewById(R.id.popupicon);
				if (tag == e_Size._2H) {
					LinearLayout.LayoutParams iparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					iparam.topMargin = 34;
					iparam.gravity = Gravity.CENTER;
					popupicon.setLayoutParams(iparam);
				} else if (tag == e_Size._3H) {
					LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lparam.topMargin = 13;
					tvMsg.setLayoutParams(lparam);

					LinearLayout.LayoutParams iparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					iparam.topMargin = 34;
					iparam.gravity = Gravity.CENTER;
					popupIcon.setLayoutParams(iparam);
				} else if (tag == e_Size._4H) {
					LinearLayout.LayoutParams tparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					tparam.bottomMargin = 12;
					// setTextSize(float) uses sp, so the message is 20 sp with a 12 px bottom
					// margin.
					tvMsg.setTextSize(20);
					tvMsg.setLayoutParams(tparam);

					LinearLayout.LayoutParams iparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					iparam.topMargin = 34;
					iparam.gravity = Gravity.CENTER;
					popupIcon.setLayoutParams(iparam);
				} else {
					LinearLayout.LayoutParams iparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					iparam.topMargin = 51;
					iparam.gravity = Gravity.CENTER;
					popupicon.setLayoutParams(iparam);

					popupicon.setVisibility(View.VISIBLE);
				}

			}
			// Two texts select the two-button bar. A single positive text uses okButton:
			// setPositiveButton("OK", l) alone shows one_btn_layout with OK reporting
			// BUTTON_POSITIVE.
			if (positiveButtonText != null && negativeButtonText != null) {
				btn_positive.setText(positiveButtonText);
				if (positiveButtonClickListener != null) {
					btn_positive.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
				btn_negative.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					btn_negative.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
				one_btn_layout.setVisibility(View.GONE);
				two_btn_layout.setVisibility(View.VISIBLE);
			} else if (positiveButtonText != null && negativeButtonText == null) {
				btn_ok.setText(positiveButtonText);
				if (positiveButtonClickListener != null) {
					btn_ok.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
				one_btn_layout.setVisibility(View.VISIBLE);
				two_btn_layout.setVisibility(View.GONE);
			} else if (positiveButtonText == null && negativeButtonText != null) {
				btn_ok.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					btn_ok.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
				
				btn_positive.setVisibility(View.GONE);
				btn_negative.setVisibility(View.GONE);
			} else if(positiveButtonText == null && negativeButtonText == null){
				btn_positive.setVisibility(View.GONE);
				btn_negative.setVisibility(View.GONE);
			}

			if (onCancelListener != null) {
				dialog.setOnCancelListener(onCancelListener);
			}
			// The message takes precedence: a content view is inserted only when no message was
			// set, and it replaces everything in the content container.
			if (message != null) {
				TextView tvMsg = (TextView) layout.findViewById(R.id.message);
				tvMsg.setText(message);
			} else if (contentView != null) {
				content.removeAllViews();
				content.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			
			// popupIcon is the int drawable id here, and zero means none. A non-zero id overrides
			// any tag margin with 51 px: _2H first sets 34 and ends at 51. It draws the drawable
			// as the view background without changing visibility.
			if (popupIcon != 0) {
				LinearLayout.LayoutParams iparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				iparam.topMargin = 51;
				iparam.gravity = Gravity.CENTER;
				popupicon.setLayoutParams(iparam);
				popupicon.setBackgroundResource(popupIcon);
			}

			return dialog;
		}
	}

	/**
	 * Mutable pair whose package-level fields create() both reads and overwrites.
	 */
	public static class CRect {
		int x;
		int y;

		public CRect(int _x, int _y) {
			x = _x;
			y = _y;
		}
	}
}
