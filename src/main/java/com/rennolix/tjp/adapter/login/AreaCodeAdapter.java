/*
 * Binds each area-code entry to one item_area_code row: two text views get name and code, and the
 * checkbox shows the selection flag.
 */
package com.rennolix.tjp.adapter.login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennolix.tjp.R;
import com.rennolix.tjp.yunzhong.model.login.AreaCodeModel;

import java.util.List;

public class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeModel, BaseViewHolder> {

    public AreaCodeAdapter(List<AreaCodeModel> data) {
        super(R.layout.item_area_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCodeModel item) {
        // setChecked also writes false, so a reused row never keeps an earlier tick.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvCode, item.getCode())
                .setChecked(R.id.cbSelect, item.isSelect());
    }
}
