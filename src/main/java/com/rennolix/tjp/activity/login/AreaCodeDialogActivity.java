/*
 * Shows a bottom-anchored, half-height window for picking one area code from a list parsed from a
 * JSON string resource. The caller passes the current name under DIALOG_AREA_CODE, and the
 * matching entry is marked selected and scrolled into view. Tapping a row stores it in
 * areaCodeModel and moves the selection flag to it. Typing filters by name or code once input
 * pauses. OK posts the stored model and closes the window, while Cancel only closes it.
 */
package com.rennolix.tjp.activity.login;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.rennolix.tjp.R;
import com.rennolix.tjp.adapter.login.AreaCodeAdapter;
import com.rennolix.tjp.base.BaseProjectFragmentActivity;
import com.rennolix.tjp.utils.EventUtil;
import com.rennolix.tjp.yunzhong.model.login.AreaCodeModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AreaCodeDialogActivity extends BaseProjectFragmentActivity {
    public static final String DIALOG_AREA_CODE = "areaCodeDialog";
    //返回对象
    private AreaCodeModel areaCodeModel;
    /**
     * The TypeToken keeps the generic element type, so Gson builds AreaCodeModel objects rather
     * than plain maps.
     */
    private final Type typeArea = new TypeToken<List<AreaCodeModel>>() {
    }.getType();
    //搜索
    private final List<AreaCodeModel> searchList = new ArrayList<>();

    //设置布局
    @Override
    public void setContentView() {
        this.setContentView(R.layout.dialog_area_activity);
    }

    @Override
    public void findViewById() {

        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // For example, a 2000-pixel-high display gives a 1000-pixel window.
        lp.height = (int) (display.getHeight() * 0.5);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        lp.alpha = 1.0f; // 透明度 1.0f完全不透明
        this.getWindow().setAttributes(lp);
        this.getWindow().setGravity(Gravity.BOTTOM);

        super.setFinishOnTouchOutside(true);
        TextView cancel = this.findViewById(R.id.cancel);
        TextView OK = this.findViewById(R.id.OK);
        RecyclerView recycler = this.findViewById(R.id.recycler);
        EditText etSearch = this.findViewById(R.id.etSearch);
        int scroll = RecyclerView.NO_POSITION;
        // requireNonNull throws only when the intent has no extras at all; a missing key gives
        // null, which the emptiness check treats as no preselection.
        String areaCode = Objects.requireNonNull(this.getIntent().getExtras()).getString(DIALOG_AREA_CODE);
        final List<AreaCodeModel> areaCodeModelList = gson.fromJson(this.getResources().getString(R.string.areaCode), typeArea);
        if (!TextUtils.isEmpty(areaCode)) {
            // The loop has no break, so if several names match, every match is flagged and the
            // last one sets the scroll position and the stored model.
            for (AreaCodeModel areaCodeModel : areaCodeModelList) {
                if (areaCodeModel.getName().equals(areaCode)) {
                    areaCodeModel.setSelect(true);
                    scroll = areaCodeModelList.indexOf(areaCodeModel);
                    this.areaCodeModel = areaCodeModel;
                }
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        if (scroll != RecyclerView.NO_POSITION) {
            // An offset of 0 places the preselected row at the top of the list.
            linearLayoutManager.scrollToPositionWithOffset(scroll, 0);
        }
        AreaCodeAdapter mAdapter = new AreaCodeAdapter(areaCodeModelList);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes whatever the adapter currently shows, which may be
                // searchList. The flags are still reset across the full list, and searchList holds
                // the same objects, so the selection survives clearing the filter.
                List<AreaCodeModel> data = mAdapter.getData();
                areaCodeModel = data.get(position);
                for (AreaCodeModel model : areaCodeModelList) {
                    model.setSelect(model.getName().equals(areaCodeModel.getName()));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        //输入框搜索
        Handler handler = new Handler();
        // This runs on the main thread through the handler, so the adapter can be updated
        // directly.
        Runnable run = new Runnable() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void run() {
                String trim = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    mAdapter.setNewData(areaCodeModelList);
                } else {
                    // searchList is reused between searches, so it is emptied before it is filled
                    // again.
                    if (!searchList.isEmpty()) {
                        searchList.clear();
                    }
                    for (AreaCodeModel model : areaCodeModelList) {
                        // The match is a case-sensitive substring test on either field; the
                        // non-short-circuit | evaluates both sides.
                        if (model.getName().contains(trim) | model.getCode().contains(trim)) {
                            searchList.add(model);
                        }
                    }
                    mAdapter.setNewData(searchList);
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing the pending run before posting restarts the 600 ms wait on each change.
                // For example, three keystrokes 200 ms apart trigger one filter, 600 ms after the
                // last keystroke.
                handler.removeCallbacks(run);
                handler.postDelayed(run, 600);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        cancel.setOnClickListener(v -> finishActivity());

        OK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The field stays null when nothing was preselected and no row was tapped.
                if (areaCodeModel == null) {
                    showToast("请选择~");
                    return;
                }
                // A sticky event stays available, so a subscriber that registers after this window
                // closes still receives the selection.
                EventUtil.postStickyEvent(areaCodeModel);
                finishActivity();
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    protected boolean isTitleView() {
        // Returns false to the base class's title-view hook; the next two hooks, for intent
        // animation and full screen, do the same.
        return false;
    }

    @Override
    protected boolean isIntentAnimation() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
