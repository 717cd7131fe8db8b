/*
 * Opens the button-image change screen when the bound view is clicked, building the intent from
 * the main activity's stored application context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnenia.main.ChangeButtonImageActivity;
import com.ixnenia.main.MainActivity;

public final class ButtonImageClickListener implements View.OnClickListener {
private MainActivity activity;

public ButtonImageClickListener(MainActivity activity) {
this.activity = activity;
}

@Override
public final void onClick(View v) {
Intent intent = new Intent(this.activity.appContext,
ChangeButtonImageActivity.class);
this.activity.startActivity(intent);
}
}
