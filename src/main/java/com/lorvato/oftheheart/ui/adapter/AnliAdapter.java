/*
 * Binds a list of local file paths to item_anli rows. Each path is wrapped in a File and loaded
 * into the row's image view through ImageLoader, using the context passed to the constructor.
 */
package com.lorvato.oftheheart.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.lorvato.oftheheart.R;

import java.io.File;

public class AnliAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public AnliAdapter(Context context) {
        super(R.layout.item_anli);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.item_anli_img);
        // The item is read as a filesystem path rather than a URL, because it is wrapped in File
        // before loading.
        ImageLoader.with(context).load(new File(item)).into(img);
    }
}
