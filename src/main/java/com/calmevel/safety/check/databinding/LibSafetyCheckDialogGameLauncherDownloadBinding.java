/*
 * Binds the game-launcher download dialog layout to typed fields for its dismiss image, three item
 * components, next button and content text. Callers either inflate the layout, optionally adding
 * it to a parent, or pass an existing root to bind. bind resolves all six child views by id in a
 * fixed order. It fails with a NullPointerException naming the first id it cannot find, so a
 * binding object exists only when every view is present.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmevel.safety.check.widget.GameComponent;
import com.calmevel.safety.check.widget.GameComponentNotGame;
import com.vallario.widget.layout.RoundLinearLayout;
import com.vallario.widget.widget.RoundTextView;

import com.calmevel.safety.check.R;

public final class LibSafetyCheckDialogGameLauncherDownloadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, also returned by getRoot. bind casts to this type, so the
   * layout's top element must be a RoundLinearLayout.
   */
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imgDismiss;

  /**
   * launcherGameItem and launcherItem share the GameComponent type but are separate views with
   * separate ids.
   */
  @NonNull
  public final GameComponent launcherGameItem;

  @NonNull
  public final GameComponentNotGame launcherGameItemNotGame;

  @NonNull
  public final GameComponent launcherItem;

  @NonNull
  public final RoundTextView rtNext;

  @NonNull
  public final TextView tvContent;

  public LibSafetyCheckDialogGameLauncherDownloadBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imgDismiss, @NonNull GameComponent launcherGameItem,
      @NonNull GameComponentNotGame launcherGameItemNotGame,
      @NonNull GameComponent launcherItem, @NonNull RoundTextView rtNext,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgDismiss = imgDismiss;
    this.launcherGameItem = launcherGameItem;
    this.launcherGameItemNotGame = launcherGameItemNotGame;
    this.launcherItem = launcherItem;
    this.rtNext = rtNext;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckDialogGameLauncherDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckDialogGameLauncherDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater; the root is added below instead.
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lib_safety_check_dialog_game_launcher_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckDialogGameLauncherDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failing resource. For example, if launcherItem is absent, id is R.id.launcherItem
    // when control leaves the block, and rt_next and tv_content are never looked up.
    missingId: {
      // Field names are camel-cased from the layout ids, so img_dismiss becomes imgDismiss and
      // rt_next becomes rtNext.
      id = R.id.img_dismiss;
      ImageView imgDismiss = rootView.findViewById(id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.launcherGameItem;
      GameComponent launcherGameItem = rootView.findViewById(id);
      if (launcherGameItem == null) {
        break missingId;
      }

      id = R.id.launcherGameItemNotGame;
      GameComponentNotGame launcherGameItemNotGame = rootView.findViewById(id);
      if (launcherGameItemNotGame == null) {
        break missingId;
      }

      id = R.id.launcherItem;
      GameComponent launcherItem = rootView.findViewById(id);
      if (launcherItem == null) {
        break missingId;
      }

      id = R.id.rt_next;
      RoundTextView rtNext = rootView.findViewById(id);
      if (rtNext == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. The constructor's argument
      // order must match the field order it assigns.
      return new LibSafetyCheckDialogGameLauncherDownloadBinding((RoundLinearLayout) rootView,
          imgDismiss, launcherGameItem, launcherGameItemNotGame, launcherItem, rtNext, tvContent);
    }
    // Converts the id left by the failed lookup into its resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
