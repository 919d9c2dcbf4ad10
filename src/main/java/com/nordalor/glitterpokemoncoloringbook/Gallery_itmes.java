/*
 * Lists the PNG drawings in the app's folder under the shared Pictures folder, newest first, and
 * shows them two per row through DrawingAdapter, each image loaded by Glide. The list is read once
 * in onCreate, so a drawing saved while this screen stays open appears only when the screen is
 * created again. A tap on a picture starts Saved_items with the file's path, as a file URI, in the
 * "path_location" extra. Music follows the screen: it pauses in onPause and starts again in
 * onResume.
 */
package com.nordalor.glitterpokemoncoloringbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordalor.glitterpokemoncoloringbook.Ui.ButtonAnim;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.ui.handlers.util.SpacingDecoration;

/**
 * My collection: the saved drawings, newest first, in a 2-column grid. A tap opens one in
 * Saved_items.
 */
public class Gallery_itmes extends AppCompatActivity {

    /**
     * The folder drawings are saved in, named after the app inside the shared Pictures folder;
     * made when it is missing.
     */
    public static File getDrawingsFolder(Context context) {
        // The result of mkdirs is not checked; it is also false when the folder already exists,
        // and the File is returned either way.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
        folder.mkdirs();
        return folder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modul_items);
        ((TextView) findViewById(R.id.relative_title)).setText("My Collection");
        // Only names ending in ".png" are kept; listFiles gives null rather than an empty array
        // when the folder can't be listed, and the next line turns that into an empty list.
        File[] files = getDrawingsFolder(this).listFiles((dir, name) -> name.endsWith(".png"));
        List<File> drawings = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        // Sorts by modification time, largest first: files stamped 100, 300 and 200 come out as
        // 300, 200, 100.
        Collections.sort(drawings, Collections.reverseOrder(Comparator.comparingLong(File::lastModified)));

        RecyclerView drawingList = findViewById(R.id.choose_draw_recycle);
        drawingList.setLayoutManager(new GridLayoutManager(this, 2));
        // The _2sdp dimension is turned into whole pixels for the decoration.
        drawingList.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen._2sdp)));
        drawingList.setAdapter(new DrawingAdapter(drawings));

        ((ButtonAnim) findViewById(R.id.onback)).setOnClickListener(view -> finish());
    }

    @Override
    public void onPause() {
        super.onPause();
        ApplicationController.stopMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        ApplicationController.startMusic();
    }

    /**
     * Shows the list handed over at creation; nothing adds to it or removes from it afterwards.
     */
    public class DrawingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<File> drawings;

        public DrawingAdapter(List<File> drawings) {
            this.drawings = drawings;
        }

        @Override
        public int getItemCount() {
            return drawings.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_card2, parent, false);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the bind
            // step looks up the image view again each time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = holder.itemView.findViewById(R.id.item_coloring);
            File drawing = drawings.get(position);
            // Loading with the application context keeps the request apart from this activity's
            // lifecycle.
            Glide.with(getApplicationContext()).load(drawing).into(imageView);
            // The listener is set on every bind, replacing the one from the view's earlier item,
            // so a recycled view opens the drawing it now shows.
            imageView.setOnClickListener(view -> {
                Intent intent = new Intent(getApplicationContext(), Saved_items.class);
                // The same form the save hands to Saved_items.
                intent.putExtra("path_location", "file://" + drawing.getAbsolutePath());
                startActivity(intent);
            });
        }
    }
}
