/*
 * A single static helper that inflates a layout resource into a detached view, the same way both
 * list adapters inflate their rows.
 */
package com.briteza.hfjf.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ItemViewFactory {


    /**
     * Inflated with no parent, so the layout root's layout_ attributes are not applied.
     */
    public static View view(Context context,int resourcesID){
        return LayoutInflater.from(context).inflate(resourcesID,null);
    }

}
