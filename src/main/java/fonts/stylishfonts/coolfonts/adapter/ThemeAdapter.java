/*
 * Renders a list of ThemePojo entries as keyboard theme preview rows in a RecyclerView.
 * onCreateViewHolder inflates a row, and MyViewHolder looks up its child views once.
 * onBindViewHolder paints those views from the theme's hex color strings, tints the key
 * backgrounds through getTinted, and shows the selected marker only on the row whose key equals
 * the saved "THEME" preference. A tap hands the bound theme to the Callback, so choosing and
 * saving a theme happens in the caller.
 */
package fonts.stylishfonts.coolfonts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import fonts.stylishfonts.coolfonts.R;
import fonts.stylishfonts.coolfonts.db.PreferenceManager;
import fonts.stylishfonts.coolfonts.model.ThemePojo;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.MyViewHolder> {

    private Context context;
    private List<ThemePojo> themeList;
    private Callback callback;

    public ThemeAdapter(Context context, List<ThemePojo> themeList, Callback callback) {
        this.context = context;
        this.themeList = themeList;
        this.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.theme_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as an
        // empty value, so every color field of a theme must hold a form like "#RRGGBB"; "#FF0000"
        // gives opaque red.
        final ThemePojo theme = themeList.get(position);

        holder.backgroundColor.setBackgroundColor(Color.parseColor(theme.getBackgroundColor()));
        holder.keyboardThemeName.setBackgroundColor(Color.parseColor(theme.getKeyBackgroundColor()));
        // getTinted is called once per view, and each call builds a fresh mutated drawable, so the
        // two key views do not share one drawable instance.
        holder.keyBackgroundOne.setBackground(getTinted(theme.getKeyBackgroundColor(), R.drawable.bg_white));
        holder.keyBackground.setBackground(getTinted(theme.getKeyBackgroundColor(), R.drawable.bg_white));

        holder.keyboardThemeName.setText(theme.getName());
        holder.keyboardThemeName.setTextColor(Color.parseColor(theme.getTextColor()));
        holder.selected.setTextColor(Color.parseColor(theme.getTextColor()));

        // The preference is read on every bind and falls back to "THEME1" when nothing is saved,
        // so the marker moves only when rows are rebound after the saved value changes.
        String themePref = PreferenceManager.getInstance().getString("THEME", "THEME1");
        // Both branches set the visibility because a recycled holder keeps whatever marker state
        // its previous theme left.
        if (themePref.equals(theme.getKey())) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so that a recycled row reports the theme it now
        // shows, not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.OnCallback(theme);
            }
        });
    }

    /**
     * Loads the drawable, then wraps and mutates it before tinting, so the tint stays on this copy
     * and does not change the shared constant state that other drawables from the same resource
     * use.
     */
    public Drawable getTinted(String hexColor, int drawableId) {
        Drawable keyDrawable = AppCompatResources.getDrawable(context, drawableId);
        keyDrawable = DrawableCompat.wrap(keyDrawable).mutate();
        DrawableCompat.setTint(keyDrawable, Color.parseColor(hexColor));
        return keyDrawable;
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout backgroundColor;
        private View keyBackgroundOne;
        private FrameLayout keyBackground;
        private TextView keyboardThemeName;
        private TextView selected;

        public MyViewHolder(View view) {
            super(view);
            backgroundColor = view.findViewById(R.id.background_color);
            keyBackgroundOne = view.findViewById(R.id.key_background_one);
            keyBackground = view.findViewById(R.id.key_background);
            keyboardThemeName = view.findViewById(R.id.keyboard_theme_name);
            selected = view.findViewById(R.id.selected);
        }
    }

    public interface Callback {
        void OnCallback(ThemePojo theme);
    }
}
