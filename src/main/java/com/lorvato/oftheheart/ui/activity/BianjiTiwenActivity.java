/*
 * Lets the user write a question, pick one of three categories and set a switch, then passes them
 * to the next screen. The flag extra (default 1) chooses between two sets of three panels,
 * wenti1–3 versus wenti4–6, and between DrawCardsActivity and FabuTiwenActivity as the
 * destination. The selected category in type and typetxt decides which single panel is shown, both
 * when the radio group changes and when the dajiawen header is tapped to collapse or expand it. A
 * static weak reference lets other code close this screen through finishActivity.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;

import java.lang.ref.WeakReference;

/**
 * Implements the radio-group listener itself so that onCheckedChanged can update type, typetxt and
 * the visible panel.
 */
public final class BianjiTiwenActivity extends MyActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Six panels; every visibility change in this class leaves at most one of them visible, using
     * wenti1–3 for flag 1 and wenti4–6 otherwise, one per category.
     */
    @BindView(R.id.wenti1)
    LinearLayout wenti1;
    @BindView(R.id.wenti2)
    LinearLayout wenti2;
    @BindView(R.id.wenti3)
    LinearLayout wenti3;
    @BindView(R.id.wenti4)
    LinearLayout wenti4;
    @BindView(R.id.wenti5)
    LinearLayout wenti5;
    @BindView(R.id.wenti6)
    LinearLayout wenti6;

    /**
     * Static so finishActivity can reach the current instance without holding a reference to it;
     * weak so the field alone does not keep a finished activity in memory. It is replaced each
     * time initView runs on a new instance.
     */
    private static WeakReference<BianjiTiwenActivity> sActivityRef;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianji_tiwen;
    }

    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.tv_tiwen)
    TextView tvTiwen;
    @BindView(R.id.rb_type1)
    RadioButton rbType1;
    @BindView(R.id.rb_type2)
    RadioButton rbType2;
    @BindView(R.id.rb_type3)
    RadioButton rbType3;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.set_pass)
    Switch setPass;
    @BindView(R.id.jiantu)
    ImageView jiantu;

    @BindView(R.id.dajiawen)
    LinearLayout dajiawen;
    /**
     * Selected category, 1 to 3, matching rb_type1 to rb_type3. It starts at 1 with typetxt "感情",
     * which are the values sent if the user never changes the radio group.
     */
    private int type = 1;
    private String typetxt = "感情";
    /**
     * Mode from the launching intent, read in initData. A value of 1 means the DrawCardsActivity
     * path with the first panel set; any other value means the FabuTiwenActivity path with the
     * second set.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler after the base class's
        // onCreate; the view fields are null before this.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        // Records this instance for finishActivity; a later instance overwrites it.
        sActivityRef = new WeakReference<>(this);

        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the running count against 200; for example, 37 typed characters give
                // "37/200". The count is recomputed from the whole text after each edit.
                textView1.setText(String.valueOf(s.length()) + "/200");
                // Only warns once the length reaches 200; nothing here truncates or blocks further
                // input, and the toast repeats on every edit at or past the limit.
                if (s.length() >= 200) {
                    ToastUtils.show("上限了，亲");
                }

            }
        });

        // Only checked-state changes after this call reach onCheckedChanged, so the starting state
        // relies on the field defaults and on initData.
        rgType.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 1, the DrawCardsActivity path.
        flag = getIntent().getIntExtra("flag", 1);
        // Starts with the first panel of the active set shown, matching the default type 1, and
        // with the jiantu image set to shangjiantu.
        if (flag == 1) {
            wenti1.setVisibility(View.VISIBLE);
            wenti2.setVisibility(View.GONE);
            wenti3.setVisibility(View.GONE);
            wenti4.setVisibility(View.GONE);
            wenti5.setVisibility(View.GONE);
            wenti6.setVisibility(View.GONE);
            jiantu.setImageResource(R.mipmap.shangjiantu);
        } else {

            // Any flag other than 1 uses the second set, starting with wenti4 shown.
            wenti1.setVisibility(View.GONE);
            wenti2.setVisibility(View.GONE);
            wenti3.setVisibility(View.GONE);
            wenti4.setVisibility(View.VISIBLE);
            wenti5.setVisibility(View.GONE);
            wenti6.setVisibility(View.GONE);
            jiantu.setImageResource(R.mipmap.shangjiantu);

        }
    }

    /**
     * 关闭指定的界面
     */
    public static void finishActivity() {
        // Does nothing if no instance has run initView yet or if the referenced instance has
        // already been collected.
        if (sActivityRef != null && sActivityRef.get() != null) {
            sActivityRef.get().finish();
        }
    }
    /**
     * Handles the submit button and the dajiawen header; the binding class wires both with
     * debounced listeners.
     */
    @OnClick({R.id.tv_tiwen, R.id.dajiawen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tiwen:
                // Whitespace-only text counts as empty, so the user is asked to enter a question
                // and nothing is launched.
                if (TextUtils.isEmpty(editText1.getText().toString().trim())) {
                    ToastUtils.show("请输入您咨询的问题");
                    return;
                }
                // Both branches send the same extras and differ only in the destination activity;
                // the title is sent untrimmed.
                if (flag == 1) {
                    Intent intent = new Intent(BianjiTiwenActivity.this, DrawCardsActivity.class);
                    intent.putExtra("answer_type_id", type);
                    intent.putExtra("answer_type_name", typetxt);
                    intent.putExtra("type", flag);
                    intent.putExtra("qustion_title", editText1.getText().toString());
                    // The switch state is sent as the int 1 when on and 2 when off, not as a
                    // boolean, so receivers must read it as an int.
                    intent.putExtra("is_query", setPass.isChecked() ? 1 : 2);
                    intent.putExtra("userid",userBean().getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(BianjiTiwenActivity.this, FabuTiwenActivity.class);
                    intent.putExtra("answer_type_id", type);
                    intent.putExtra("answer_type_name", typetxt);
                    intent.putExtra("type", flag);
                    intent.putExtra("qustion_title", editText1.getText().toString());
                    intent.putExtra("is_query", setPass.isChecked() ? 1 : 2);
                    intent.putExtra("userid",userBean().getId());
                    startActivity(intent);
                }
                break;
            case R.id.dajiawen:
                // Tapping the header toggles the current type's panel within the active set. If
                // that panel is showing, all six are hidden and jiantu becomes bjxjt; otherwise
                // only that panel is shown and jiantu returns to shangjiantu. Example: with flag
                // 2, type 2 and wenti5 visible, a tap hides everything, and a second tap shows
                // wenti5 again.
                if (flag == 1) {
                    if (type == 1) {
                        if (wenti1.getVisibility() == View.VISIBLE) {
                            wenti1.setVisibility(View.GONE);
                            wenti2.setVisibility(View.GONE);
                            wenti3.setVisibility(View.GONE);
                            wenti4.setVisibility(View.GONE);
                            wenti5.setVisibility(View.GONE);
                            wenti6.setVisibility(View.GONE);
                            jiantu.setImageResource(R.mipmap.bjxjt);
                        } else {
                            wenti1.setVisibility(View.VISIBLE);
                            wenti2.setVisibility(View.GONE);
                            wenti3.setVisibility(View.GONE);
                            wenti4.setVisibility(View.GONE);
                            wenti5.setVisibility(View.GONE);
                            wenti6.setVisibility(View.GONE);
                            jiantu.setImageResource(R.mipmap.shangjiantu);
                        }
                    } else if (type == 2) {
                        if (wenti2.getVisibility() == View.VISIBLE) {
                            wenti1.setVisibility(View.GONE);
                            wenti2.setVisibility(View.GONE);
                            wenti3.setVisibility(View.GONE);
                            wenti4.setVisibility(View.GONE);
                            wenti5.setVisibility(View.GONE);
                            wenti6.setVisibility(View.GONE);
                            jiantu.setImageResource(R.mipmap.bjxjt);
                        } else {
                            wenti1.setVisibility(View.GONE);
                            wenti2.setVisibility(View.VISIBLE);
                            wenti3.setVisibility(View.GONE);
                            wenti4.setVisibility(View.GONE);
                            wenti5.setVisibility(View.GONE);
                            wenti6.setVisibility(View.GONE);
                            jiantu.setImageResource(R.mipmap.shangjiantu);
                        }
                    } else {
                        // Type 3 lands here and toggles wenti3.
                        if (wenti3.getVisibility() == View.VISIBLE) {
                            wenti1.setVisibility(View.GONE);
                            wenti2.setVisibility(View.GONE);
                            wenti3.setVisibility(View.GONE);
                            wenti4.setVisibility(View.GONE);
                            wenti5.setVisibility(View.GONE);
                            wenti6.setVisibility(View.GONE);
                            jiantu.setImageResource(R.mipmap.bjxjt);
                        } else {
                            wenti1.setVisibility(View.GONE);
                            wenti2.setVisibility(View.GONE);
                            wenti3.setVisibility(View.VISIBLE);
                            wenti4.setVisibility(View.GONE);
                            wenti5.setVisibility(View.GONE);
                            wenti6.setVisibility(View.GONE);
                            jiantu.setImageResource(R.mipmap.shangjiantu);
                        }
                    }
                } else {
                    // The same toggle for the second set: types 1, 2 and 3 map to wenti4, wenti5
                    // and wenti6.
                    if (type == 1) {
                        if (wenti4.getVisibility() == View.VISIBLE) {
                            wenti1.setVisibility(View.GONE);
                            wenti2.setVisibility(View.GONE);
                            wenti3.setVisibility(View.GONE);
                            wenti4.setVisibility(View.GONE);
                            wenti5.setVisibility(View.GONE);
                            wenti6.setVisibility(View.GONE);
                            jiantu.setImageResource(R.mipmap.bjxjt);
                        } else {
                            wenti1.setVisibility(View.GONE);
                            wenti2.setVisibility(View.GONE);
                            wenti3.setVisibility(View.GONE);
                            wenti4.setVisibility(View.VISIBLE);
                            wenti5.setVisibility(View.GONE);
                            wenti6.setVisibility(View.GONE);
                            jiantu.setImageResource(R.mipmap.shangjiantu);
                        }
                    } else if (type == 2) {
                        if (wenti5.getVisibility() == View.VISIBLE) {
                            wenti1.setVisibility(View.GONE);
                            wenti2.setVisibility(View.GONE);
                            wenti3.setVisibility(View.GONE);
                            wenti4.setVisibility(View.GONE);
                            wenti5.setVisibility(View.GONE);
                            wenti6.setVisibility(View.GONE);
                            jiantu.setImageResource(R.mipmap.bjxjt);
                        } else {
                            wenti1.setVisibility(View.GONE);
                            wenti2.setVisibility(View.GONE);
                            wenti3.setVisibility(View.GONE);
                            wenti4.setVisibility(View.GONE);
                            wenti5.setVisibility(View.VISIBLE);
                            wenti6.setVisibility(View.GONE);
                            jiantu.setImageResource(R.mipmap.shangjiantu);
                        }
                    } else {
                        if (wenti6.getVisibility() == View.VISIBLE) {
                            wenti1.setVisibility(View.GONE);
                            wenti2.setVisibility(View.GONE);
                            wenti3.setVisibility(View.GONE);
                            wenti4.setVisibility(View.GONE);
                            wenti5.setVisibility(View.GONE);
                            wenti6.setVisibility(View.GONE);
                            jiantu.setImageResource(R.mipmap.bjxjt);
                        } else {
                            wenti1.setVisibility(View.GONE);
                            wenti2.setVisibility(View.GONE);
                            wenti3.setVisibility(View.GONE);
                            wenti4.setVisibility(View.GONE);
                            wenti5.setVisibility(View.GONE);
                            wenti6.setVisibility(View.VISIBLE);
                            jiantu.setImageResource(R.mipmap.shangjiantu);
                        }
                    }
                }

                break;

        }
    }

    /**
     * Called by the radio group for each newly checked id; ids outside the three buttons leave the
     * state unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case stores the category number and label sent on submit, then shows that
        // category's panel in the active set with the shangjiantu image, so a collapsed panel is
        // re-expanded on every category change.
        switch (checkedId) {
            case R.id.rb_type1:
                type = 1;
                typetxt = "感情";
                // The header stays visible for categories 1 and 2 so that their panel can be
                // toggled.
                dajiawen.setVisibility(View.VISIBLE);
                if (flag == 1) {
                    wenti1.setVisibility(View.VISIBLE);
                    wenti2.setVisibility(View.GONE);
                    wenti3.setVisibility(View.GONE);
                    wenti4.setVisibility(View.GONE);
                    wenti5.setVisibility(View.GONE);
                    wenti6.setVisibility(View.GONE);
                    jiantu.setImageResource(R.mipmap.shangjiantu);
                } else {
                    wenti1.setVisibility(View.GONE);
                    wenti2.setVisibility(View.GONE);
                    wenti3.setVisibility(View.GONE);
                    wenti4.setVisibility(View.VISIBLE);
                    wenti5.setVisibility(View.GONE);
                    wenti6.setVisibility(View.GONE);
                    jiantu.setImageResource(R.mipmap.shangjiantu);
                }

                break;
            case R.id.rb_type2:
                // Example: choosing rb_type2 with flag 1 sets type 2 and typetxt "事业", and shows
                // only wenti2.
                type = 2;
                typetxt = "事业";
                dajiawen.setVisibility(View.VISIBLE);
                if (flag == 1) {
                    wenti1.setVisibility(View.GONE);
                    wenti2.setVisibility(View.VISIBLE);
                    wenti3.setVisibility(View.GONE);
                    wenti4.setVisibility(View.GONE);
                    wenti5.setVisibility(View.GONE);
                    wenti6.setVisibility(View.GONE);
                    jiantu.setImageResource(R.mipmap.shangjiantu);
                } else {
                    wenti1.setVisibility(View.GONE);
                    wenti2.setVisibility(View.GONE);
                    wenti3.setVisibility(View.GONE);
                    wenti4.setVisibility(View.GONE);
                    wenti5.setVisibility(View.VISIBLE);
                    wenti6.setVisibility(View.GONE);
                    jiantu.setImageResource(R.mipmap.shangjiantu);
                }

                break;
            case R.id.rb_type3:
                type = 3;
                typetxt = "其它";
                // Category 3 hides the dajiawen header, so no toggle tap is possible until another
                // category is chosen, although its panel is still made visible below.
                dajiawen.setVisibility(View.GONE);
                if (flag == 1) {
                    wenti1.setVisibility(View.GONE);
                    wenti2.setVisibility(View.GONE);
                    wenti3.setVisibility(View.VISIBLE);
                    wenti4.setVisibility(View.GONE);
                    wenti5.setVisibility(View.GONE);
                    wenti6.setVisibility(View.GONE);
                    jiantu.setImageResource(R.mipmap.shangjiantu);
                } else {
                    wenti1.setVisibility(View.GONE);
                    wenti2.setVisibility(View.GONE);
                    wenti3.setVisibility(View.GONE);
                    wenti4.setVisibility(View.GONE);
                    wenti5.setVisibility(View.GONE);
                    wenti6.setVisibility(View.VISIBLE);
                    jiantu.setImageResource(R.mipmap.shangjiantu);
                }
                break;

        }
    }

    /**
     * Closes this instance directly, unlike finishActivity, which closes whichever instance last
     * ran initView.
     */
    public void gbFinish() {
        finish();
    }
}
