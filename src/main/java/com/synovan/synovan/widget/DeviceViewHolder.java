/*
 * Holds the child views of one row in a RecyclerView that lists people with their computer names
 * and buttons to call, message, mail or locate them. The constructor looks up each child once by
 * its id and keeps the reference, so binding a recycled row uses the getters instead of searching
 * the view tree again. Any layout passed in must contain all seven ids, or construction fails
 * straight away.
 */
package com.synovan.synovan.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovan.synovan.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is all the views within DeviceViewHolder
 */
public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    /**
     * The root row view, which the superclass also keeps as itemView; kept here for the getter.
     */
    private final View view;
    private final ImageView imageView;
    private final TextView nameView;
    private final TextView computerNameView;
    private final Button callButton;
    private final Button messageButton;
    private final Button mailButton;
    private final Button locationButton;

    public DeviceViewHolder(View view) {
        super(view);
        this.view = view;

        // findViewById returns null when the id is absent, and the check below turns that into an
        // immediate exception naming the missing view.
        ImageView imageView = view.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(imageView, "view.imageView");
        this.imageView = imageView;

        // Name text, filled per row by whoever binds the holder.
        TextView nameView = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(nameView, "view.name");
        this.nameView = nameView;

        // Second line of text, looked up by the computer_name id.
        TextView computerNameView = view.findViewById(R.id.computer_name);
        Intrinsics.checkNotNullExpressionValue(computerNameView, "view.computer_name");
        this.computerNameView = computerNameView;

        // The four action buttons are only looked up here; nothing in this class sets their click
        // handlers, so the binding code must attach them on every bind.
        Button callButton = view.findViewById(R.id.call_button);
        Intrinsics.checkNotNullExpressionValue(callButton, "view.call_button");
        this.callButton = callButton;

        Button messageButton = view.findViewById(R.id.message_button);
        Intrinsics.checkNotNullExpressionValue(messageButton, "view.message_button");
        this.messageButton = messageButton;

        Button mailButton = view.findViewById(R.id.mail_button);
        Intrinsics.checkNotNullExpressionValue(mailButton, "view.mail_button");
        this.mailButton = mailButton;

        Button locationButton = view.findViewById(R.id.location_button);
        Intrinsics.checkNotNullExpressionValue(locationButton, "view.location_button");
        this.locationButton = locationButton;
    }

    public final Button getCallButton() {
        return callButton;
    }

    public final TextView getComputerNameView() {
        return computerNameView;
    }

    public final ImageView getImageView() {
        return imageView;
    }

    public final Button getLocationButton() {
        return locationButton;
    }

    public final Button getMailButton() {
        return mailButton;
    }

    public final Button getMessageButton() {
        return messageButton;
    }

    public final TextView getNameView() {
        return nameView;
    }

    /**
     * Returns the same root view passed to the constructor.
     */
    public final View getView() {
        return view;
    }
}
