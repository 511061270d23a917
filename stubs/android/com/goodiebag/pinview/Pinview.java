// Stand-in for com.goodiebag:pinview's Pinview, which no registry here serves: the app only names the type.
package com.goodiebag.pinview;

import android.content.Context;
import android.view.View;

public class Pinview extends View {
    public Pinview(Context context) {
        super(context);
    }
}
