// Stand-in for androidx data binding's runtime, which no reachable registry serves. It finds the
// binding class by data binding's naming: layout activity_spinner gives
// <the app's package>.databinding.ActivitySpinnerBinding.
package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Resources resources = activity.getResources();
        StringBuilder name = new StringBuilder(resources.getResourcePackageName(layoutId)).append(".databinding.");
        for (String word : resources.getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            // Unlike the library's generated mapper, this finds the binding by reflection, so a
            // missing class fails only at run time.
            return (T) Class.forName(name.append("Binding").toString()).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for layout " + resources.getResourceEntryName(layoutId), e);
        }
    }
}
