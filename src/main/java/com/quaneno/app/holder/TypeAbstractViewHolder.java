/*
 * Gives each typed row holder a single bindHolder entry point, so rows of different layouts bind
 * their own model type the same way.
 */
package com.quaneno.app.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TypeAbstractViewHolder<T> extends RecyclerView.ViewHolder {



    public TypeAbstractViewHolder(@NonNull View itemView) {
        super(itemView);

    }


    public abstract void bindHolder(T model);

}
