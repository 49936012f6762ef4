/*
 * Binds the dialog_all_games layout, a LinearLayout root with twelve required children: text and
 * image views, three RoundLinearLayout sections, three RecyclerViews, a search EditText and a
 * StatusBarView. Each inflate overload creates the tree and passes its root to bind, which checks
 * the twelve ids one by one and returns a binding only if all were found. A missing view stops the
 * lookup at once and the exception names just that id, so several absent views are reported one
 * per attempt.
 */
package com.calmevel.zuhaobao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.common.view.StatusBarView;
import com.calmevel.zuhaobao.R;
import com.vallario.widget.layout.RoundLinearLayout;
import com.vallario.widget.widget.RoundTextView;

public final class DialogAllGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView backHome;

  @NonNull
  public final ImageView cleanInput;

  @NonNull
  public final AppCompatImageView emptyView;

  /**
   * Each of games, havePlayed and search has a RecyclerView field whose name adds Data; the
   * binding keeps them as separate references and does not tie one to the other.
   */
  @NonNull
  public final RoundLinearLayout games;

  @NonNull
  public final RecyclerView gamesData;

  @NonNull
  public final RoundLinearLayout havePlayed;

  @NonNull
  public final RecyclerView havePlayedData;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RoundLinearLayout search;

  @NonNull
  public final RecyclerView searchData;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; the twelve
   * arguments follow the field order.
   */
  private DialogAllGamesBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView backHome, @NonNull ImageView cleanInput,
      @NonNull AppCompatImageView emptyView, @NonNull RoundLinearLayout games,
      @NonNull RecyclerView gamesData, @NonNull RoundLinearLayout havePlayed,
      @NonNull RecyclerView havePlayedData, @NonNull EditText inputSearch,
      @NonNull RoundLinearLayout search, @NonNull RecyclerView searchData,
      @NonNull StatusBarView statusBarView, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.backHome = backHome;
    this.cleanInput = cleanInput;
    this.emptyView = emptyView;
    this.games = games;
    this.gamesData = gamesData;
    this.havePlayed = havePlayed;
    this.havePlayedData = havePlayedData;
    this.inputSearch = inputSearch;
    this.search = search;
    this.searchData = searchData;
    this.statusBarView = statusBarView;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching so that the returned view is this layout's root,
    // not the parent; passing it to bind then works in both cases.
    View root = inflater.inflate(R.layout.dialog_all_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllGamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in the order of the fields; if, say, gamesData and tvReport are both
    // absent, the block stops at gamesData, the fifth check, and tvReport is never looked at.
    missingId: {
      id = R.id.backHome;
      RoundTextView backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.cleanInput;
      ImageView cleanInput = ViewBindings.findChildViewById(rootView, id);
      if (cleanInput == null) {
        break missingId;
      }

      id = R.id.emptyView;
      AppCompatImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.games;
      RoundLinearLayout games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }

      id = R.id.gamesData;
      RecyclerView gamesData = ViewBindings.findChildViewById(rootView, id);
      if (gamesData == null) {
        break missingId;
      }

      id = R.id.havePlayed;
      RoundLinearLayout havePlayed = ViewBindings.findChildViewById(rootView, id);
      if (havePlayed == null) {
        break missingId;
      }

      id = R.id.havePlayedData;
      RecyclerView havePlayedData = ViewBindings.findChildViewById(rootView, id);
      if (havePlayedData == null) {
        break missingId;
      }

      // inputSearch is an EditText; a view with this id of another type makes the assignment throw
      // ClassCastException instead of taking the null branch.
      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.search;
      RoundLinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchData;
      RecyclerView searchData = ViewBindings.findChildViewById(rootView, id);
      if (searchData == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only after all twelve checks passed; the root must be a LinearLayout for this
      // cast.
      return new DialogAllGamesBinding((LinearLayout) rootView, backHome, cleanInput, emptyView,
          games, gamesData, havePlayed, havePlayedData, inputSearch, search, searchData,
          statusBarView, tvReport);
    }
    // id still holds the value set before the failing check, so the message names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
