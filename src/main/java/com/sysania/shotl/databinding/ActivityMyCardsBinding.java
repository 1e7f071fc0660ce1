/*
 * Inflates the saved-cards screen and gathers its required views into typed final fields. These
 * include a RecyclerView for the card list and a Stripe CardMultilineWidget for entering a card.
 * The inflate overloads both end in bind, which checks each child in order and throws a
 * NullPointerException that names the first missing id. A successful bind yields an object whose
 * fields are all non-null and refer to one inflated view tree.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;
import com.stripe.android.view.CardMultilineWidget;

/**
 * rootView and activityMyCards hold the same RelativeLayout, since bind fills both from the root
 * itself.
 */
public final class ActivityMyCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMyCards;

  @NonNull
  public final Button btnAddCardStripe;

  @NonNull
  public final RelativeLayout layoutAddCard;

  @NonNull
  public final RelativeLayout layoutCreditCard;

  @NonNull
  public final RelativeLayout layoutMyCards;

  @NonNull
  public final RecyclerView rvCards;

  /**
   * Typed as the Stripe library's card-entry widget, so the layout must declare that class under
   * R.id.stripe_card_added. A plain view under that id would not match the declared type.
   */
  @NonNull
  public final CardMultilineWidget stripeCardAdded;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAddCard;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ActivityMyCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMyCards, @NonNull Button btnAddCardStripe,
      @NonNull RelativeLayout layoutAddCard, @NonNull RelativeLayout layoutCreditCard,
      @NonNull RelativeLayout layoutMyCards, @NonNull RecyclerView rvCards,
      @NonNull CardMultilineWidget stripeCardAdded, @NonNull Toolbar toolbar,
      @NonNull TextView txtAddCard) {
    this.rootView = rootView;
    this.activityMyCards = activityMyCards;
    this.btnAddCardStripe = btnAddCardStripe;
    this.layoutAddCard = layoutAddCard;
    this.layoutCreditCard = layoutCreditCard;
    this.layoutMyCards = layoutMyCards;
    this.rvCards = rvCards;
    this.stripeCardAdded = stripeCardAdded;
    this.toolbar = toolbar;
    this.txtAddCard = txtAddCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout params while attach stays false, and the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCardsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in "id" for the error message.
    int id;
    missingId: {
      // The root is used directly because the child lookups below skip the root. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout activityMyCards = (RelativeLayout) rootView;

      id = R.id.btn_add_card_stripe;
      // Lookups run in a fixed order, and the first null stops the block with id naming that view.
      Button btnAddCardStripe = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCardStripe == null) {
        break missingId;
      }

      id = R.id.layout_add_card;
      RelativeLayout layoutAddCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddCard == null) {
        break missingId;
      }

      id = R.id.layout_credit_card;
      RelativeLayout layoutCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCard == null) {
        break missingId;
      }

      id = R.id.layout_my_cards;
      RelativeLayout layoutMyCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCards == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.stripe_card_added;
      CardMultilineWidget stripeCardAdded = ViewBindings.findChildViewById(rootView, id);
      if (stripeCardAdded == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_add_card;
      TextView txtAddCard = ViewBindings.findChildViewById(rootView, id);
      if (txtAddCard == null) {
        break missingId;
      }

      // Every lookup succeeded, so the cast root fills both rootView and activityMyCards.
      return new ActivityMyCardsBinding((RelativeLayout) rootView, activityMyCards, btnAddCardStripe,
          layoutAddCard, layoutCreditCard, layoutMyCards, rvCards, stripeCardAdded, toolbar,
          txtAddCard);
    }
    // Example: a layout lacking only txt_add_card gets through the seven earlier lookups and
    // reaches here with id equal to R.id.txt_add_card. getResourceName then gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
