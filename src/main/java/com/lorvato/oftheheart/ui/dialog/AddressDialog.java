/*
 * The Builder constructor reads and parses the asset and fills the province wheel. It then selects
 * the first province and cascades through refreshCities and refreshAreas. After that first fill it
 * attaches wheel listeners, so later selections cascade the same way. The selected names are read
 * from the three wheels only when confirm is tapped.
 */
package com.lorvato.oftheheart.ui.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.dialog.base.BaseDialogFragment;
import com.lorvato.oftheheart.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom region picker with province, city and area wheels over assets/province.json
 * ([{"name", "city": [{"name", "area": [names]}]}]). Changing the province refills the cities,
 * changing the city refills the areas. Confirm dismisses and reports the three names; cancel
 * dismisses and calls onCancel.
 */
public final class AddressDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        /**
         * The whole parsed file. Wheel indexes address into it, so each wheel's order matches the
         * array order.
         */
        private final JSONArray mProvinces;
        private final WheelView mProvinceView;
        private final WheelView mCityView;
        private final WheelView mAreaView;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_address);
            setGravity(Gravity.BOTTOM);

            // A missing or malformed asset throws IllegalStateException here, so the dialog cannot
            // be built without it.
            mProvinces = readProvinces();
            mProvinceView = findViewById(R.id.wv_address_province);
            mCityView = findViewById(R.id.wv_address_city);
            mAreaView = findViewById(R.id.wv_address_area);
            mProvinceView.setOffset(2);
            mCityView.setOffset(2);
            mAreaView.setOffset(2);

            List<String> provinces = new ArrayList<>();
            for (int i = 0; i < mProvinces.length(); i++) {
                // optString gives an empty name when an entry has no "name" key.
                provinces.add(mProvinces.optJSONObject(i).optString("name"));
            }
            mProvinceView.setItems(provinces);
            // Index 0 is selected before refreshCities, which reads the province index.
            mProvinceView.setSeletion(0);
            refreshCities();

            // Attached after the first fill, which the direct refreshCities call above performs.
            mProvinceView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    refreshCities();
                }
            });
            mCityView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    refreshAreas();
                }
            });

            setOnClickListener(R.id.tv_address_confirm, (dialog, view) -> {
                // Dismisses first, and the names are then read from the wheels.
                dismiss();
                if (mListener != null) {
                    mListener.onSelected(dialog, mProvinceView.getSeletedItem(),
                            mCityView.getSeletedItem(), mAreaView.getSeletedItem());
                }
            });
            setOnClickListener(R.id.tv_address_cancel, (dialog, view) -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(dialog);
                }
            });
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Cities of the selected province. Both refresh steps call this, so the province wheel
         * must already hold its new index.
         */
        private JSONArray currentCities() {
            return mProvinces.optJSONObject(mProvinceView.getSeletedIndex()).optJSONArray("city");
        }

        /** Refills the city wheel for the selected province, selects its first city, then the areas. */
        private void refreshCities() {
            JSONArray cities = currentCities();
            List<String> names = new ArrayList<>();
            for (int i = 0; i < cities.length(); i++) {
                names.add(cities.optJSONObject(i).optString("name"));
            }
            mCityView.setItems(names);
            // Always resets to the first city, so a province change never reuses a city index from
            // another province.
            mCityView.setSeletion(0);
            refreshAreas();
        }

        /** Refills the area wheel for the selected city and selects its first area. */
        private void refreshAreas() {
            // For example, province index 2 with city index 0 reads the "area" array of
            // mProvinces[2].city[0].
            JSONArray areas = currentCities().optJSONObject(mCityView.getSeletedIndex()).optJSONArray("area");
            List<String> names = new ArrayList<>();
            for (int i = 0; i < areas.length(); i++) {
                // Areas are plain strings, not objects with a name.
                names.add(areas.optString(i));
            }
            mAreaView.setItems(names);
            mAreaView.setSeletion(0);
        }

        private JSONArray readProvinces() {
            // try-with-resources closes the asset stream on every path.
            try (InputStream in = getContext().getAssets().open("province.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The data is copied in 4096-byte chunks until read returns -1, then decoded as
                // UTF-8 in one go. This way a multi-byte character split across two chunks is
                // still decoded correctly.
                byte[] buffer = new byte[4096];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                return new JSONArray(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("assets/province.json unreadable", e);
            }
        }
    }

    public interface OnListener {

        /**
         * Receives the three selected names in wheel order.
         */
        void onSelected(BaseDialog dialog, String province, String city, String area);

        void onCancel(BaseDialog dialog);
    }
}
