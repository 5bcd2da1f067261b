/*
 * Lists only the emoji-style fonts (Emoji, Emoji2, Emoji3, Thobda4, Thobda5, Thobda6) from the
 * keyboard service's font order. Each row shows the font's sample text and either an install
 * button or an installed label. Installed state is read from TinyDB under "font_" plus the font's
 * canonical class name. The list is sorted once in the constructor. A tap on install passes that
 * class name to the OnFontInstall callback.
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

public class CuteEmojisAdapter extends RecyclerView.Adapter<CuteEmojisAdapter.Holder> {
    List<Font> fonts;
    TinyDB tinyDB;
    OnFontInstall onFontInstall;

    public CuteEmojisAdapter(Context context, OnFontInstall onFontInstall) {
        this.onFontInstall = onFontInstall;
        tinyDB = new TinyDB(context);
        // Copied into a LinkedList because the list returned by Arrays.asList has a fixed size and
        // would reject the remove calls below.
        fonts = new LinkedList<Font>(Arrays.asList(StylishFontService.INSTANCE.getFontOrder()));
        // The loop walks this second copy and removes from fonts, so the list being iterated is
        // never modified during the loop.
        List<Font> removeFont = new LinkedList<Font>(Arrays.asList(StylishFontService.INSTANCE.getFontOrder()));
        for (Font f : removeFont) {
            if (!(f instanceof Emoji) && !(f instanceof Thobda4) && !(f instanceof Thobda5) && !(f instanceof Thobda6)
                    && !(f instanceof Emoji2) && !(f instanceof Emoji3)) {
                fonts.remove(f);
            }
        }
        // Fonts that are not installed yet come first
        Comparator<Font> comparator = new Comparator<Font>() {
            // Example: o1 installed and o2 not gives 1, so o1 sorts after o2. When both or neither
            // are installed it gives 0, and because Collections.sort is stable, those fonts keep
            // the service's order.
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
        // Sorted once here; installing a font later updates its row on the next bind but does not
        // move it.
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
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        holder.tvFont.setText(fonts.get(position).getTest());
        // The flag is read on every bind, so notifying the adapter after an install switches the
        // row to the installed label.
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
                // Sends the canonical class name, the part of the TinyDB key after "font_" for
                // this row's font.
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
     * Implemented by the screen that owns the list; it receives the font's canonical class name
     * when its install button is tapped.
     */
    public interface OnFontInstall {
        void onFontInstall(String string);
    }
}
