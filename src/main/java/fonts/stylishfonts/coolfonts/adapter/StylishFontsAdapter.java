/*
 * Lists every font in the keyboard service's font order except the emoji-style ones (Emoji,
 * Emoji2, Emoji3, Thobda4, Thobda5, Thobda6), so it shows the fonts CuteEmojisAdapter leaves out.
 * Each row shows the font's sample text and either an install button or an installed label, based
 * on the TinyDB flag under "font_" plus the font's canonical class name. Fonts not yet installed
 * are sorted to the top once, in the constructor. A tap on install hands the class name to the
 * OnFontInstall callback.
 */
package fonts.stylishfonts.coolfonts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fonts.stylishfonts.coolfonts.R;
import fonts.stylishfonts.coolfonts.db.TinyDB;
import fonts.stylishfonts.coolfonts.fonts.Emoji;
import fonts.stylishfonts.coolfonts.fonts.Emoji2;
import fonts.stylishfonts.coolfonts.fonts.Emoji3;
import fonts.stylishfonts.coolfonts.fonts.Font;
import fonts.stylishfonts.coolfonts.fonts.Thobda4;
import fonts.stylishfonts.coolfonts.fonts.Thobda5;
import fonts.stylishfonts.coolfonts.fonts.Thobda6;
import fonts.stylishfonts.coolfonts.keyboard.StylishFontService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class StylishFontsAdapter extends RecyclerView.Adapter<StylishFontsAdapter.Holder> {
    List<Font> fonts;
    OnFontInstall onFontInstall;
    TinyDB tinyDB;

    public StylishFontsAdapter(Context context, OnFontInstall onFontInstall) {
        this.onFontInstall = onFontInstall;
        tinyDB = new TinyDB(context);
        // A LinkedList copy, because the fixed-size list from Arrays.asList would reject remove.
        fonts = new LinkedList<Font>(Arrays.asList(StylishFontService.INSTANCE.getFontOrder()));
        // Iterating this separate copy while removing from fonts avoids changing the list under
        // its own loop.
        List<Font> removeFont = new LinkedList<Font>(Arrays.asList(StylishFontService.INSTANCE.getFontOrder()));
        for (Font f : removeFont) {
            // Each check removes from fonts by object equality. A font matching none of the six
            // types stays in the list.
            if (f instanceof Emoji) {
                fonts.remove(f);
            }
            if (f instanceof Emoji2) {
                fonts.remove(f);
            }
            if (f instanceof Emoji3) {
                fonts.remove(f);
            }
            if (f instanceof Thobda4) {
                fonts.remove(f);
            }

            if (f instanceof Thobda5) {
                fonts.remove(f);
            }
            if (f instanceof Thobda6) {
                fonts.remove(f);
            }
        }
        // Fonts that are not installed yet come first
        Comparator<Font> comparator = new Comparator<Font>() {
            // Example: an installed o1 against an uninstalled o2 returns 1, so o1 moves after o2.
            // Ties return 0, and the stable sort keeps the service's order within each group.
            public int compare(Font o1, Font o2) {
                if (tinyDB.getBoolean("font_" + o1.getClass().getCanonicalName()) &&
                        !tinyDB.getBoolean("font_" + o2.getClass().getCanonicalName()))
                    return 1;
                if (!tinyDB.getBoolean("font_" + o1.getClass().getCanonicalName()) &&
                        tinyDB.getBoolean("font_" + o2.getClass().getCanonicalName()))
                    return -1;
                return 0;
            }
        };
        // The order is fixed at construction; later installs change a row's label on rebind but
        // not its position.
        Collections.sort(fonts, comparator);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_item_fonts, viewGroup, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder,final int position) {
        holder.tvFont.setText(fonts.get(position).getTest());
        // Read on each bind, so a refresh after an install shows the installed label instead of
        // the button.
        if (tinyDB.getBoolean("font_" + fonts.get(position).getClass().getCanonicalName())) {
            holder.layInstall.setVisibility(View.GONE);
            holder.tvInstalled.setVisibility(View.VISIBLE);
        } else {
            holder.layInstall.setVisibility(View.VISIBLE);
            holder.tvInstalled.setVisibility(View.GONE);
        }
        holder.layInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same class name that, prefixed with "font_", forms this font's TinyDB
                // key.
                onFontInstall.onFontInstall(fonts.get(position).getClass().getCanonicalName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvFont;
        private TextView tvInstalled;
        private LinearLayout layInstall;
        private ImageView ivVideo;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvFont = itemView.findViewById(R.id.tv_font);
            tvInstalled = itemView.findViewById(R.id.tv_installed);
            layInstall = itemView.findViewById(R.id.lay_install);
            ivVideo = itemView.findViewById(R.id.iv_video);
        }
    }

    /**
     * Callback for a tapped install button; it receives the font's canonical class name.
     */
    public interface OnFontInstall {
        void onFontInstall(String string);
    }
}
