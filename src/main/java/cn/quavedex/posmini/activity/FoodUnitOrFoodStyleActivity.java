/*
 * Lets the user pick one dictionary entry from a grid and hands it back to the calling screen as
 * the "selectData" result extra. The "title" extra decides both the header text and which
 * dictionary is loaded. A FoodRequest fills the FoodCallBack in onAsyncRequest, and onSyncResponse
 * copies the entries into unitList and the adapter. A grid tap records the chosen name, and the OK
 * button returns it only once one has been chosen.
 */
package cn.quavedex.posmini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.FoodUnitAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.base.BaseActivity;
import cn.quavedex.posmini.callback.OnActivityHeadViewListener;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.FoodCallBack;
import cn.quavedex.posmini.net.request.FoodRequest;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.px.ErrManager;
import com.px.client.DicClient;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_foodunit_or_foodstyle)
public class FoodUnitOrFoodStyleActivity extends BaseActivity {

    @BindView(R.id.headview)
    public ActivityHeadView headview;

    @BindView(R.id.button_ok)
    public TextView okButton;

    /**
     * Replaced, not appended to, on success; the same list goes to the adapter, so a tapped grid
     * position indexes the entry shown in that cell.
     */
    public List<String> unitList = new ArrayList<>();

    @BindView(R.id.gridview)
    public GridView gridView;

    private String title;

    /**
     * Empty until a cell is tapped; onClick treats the empty string as no selection.
     */
    private String selectedName = "";


    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        // The caller must supply this extra: both request callbacks call equals on it, and only
        // the exact unit title selects dictionary 1, any other value selects 3.
        title = getIntent().getStringExtra("title");
        headview.setTitleText(title);
        headview.setOnActivityHeadViewListener(new OnActivityHeadViewListener() {
            @Override
            public void model() {
            }

            @Override
            public void exit() {
                finish();
            }

            @Override
            public void manage() {
            }
        });

        // Created with no data; setList fills it once the request returns.
        FoodUnitAdapter adapter = new FoodUnitAdapter(this, null);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped cell and remembers its text; a later tap overwrites the
                // earlier choice.
                adapter.setSeclection(position);
                selectedName = unitList.get(position);
            }
        });

        new FoodRequest().getFoodUnit(this, new OnNetWorkCallableListener<FoodCallBack>() {
            @Override
            public int onAsyncRequest(FoodCallBack callback, NetWorkRequest<FoodCallBack>.NetParams netParams) {
                DicClient dicClient = ClientDataManager.getPxClient().getDicClient();
                if (title.equals("菜品单位")) {
                    String[] units = dicClient.list(1, 0, Integer.MAX_VALUE);
                    // A null and an empty array both count as failure; the client's state code is
                    // turned into text and stored in netParams before RESULT_FAILURE is returned.
                    if (units == null || units.length == 0) {
                        LogUtil.logD(TAG, "access Unit dict failed," + ErrManager.getErrStrWithCode(dicClient.getState()));
                        netParams.setErrorMessage(ErrManager.getErrStrWithCode(dicClient.getState()));
                        return OnNetWorkCallableListener.RESULT_FAILURE;
                    }
                    callback.setUnit(units);

                } else {
                    String[] units = dicClient.list(3, 0, Integer.MAX_VALUE);
                    if (units == null || units.length == 0) {
                        LogUtil.logD(TAG, "access type dict failed," + ErrManager.getErrStrWithCode(dicClient.getState()));
                        netParams.setErrorMessage(ErrManager.getErrStrWithCode(dicClient.getState()));
                        return OnNetWorkCallableListener.RESULT_FAILURE;
                    }
                    callback.setTypes(units);
                }

                return OnNetWorkCallableListener.RESULT_OK;
            }

            @Override
            public void onSyncResponse(FoodCallBack callback, int requestCode) {
                // Repeats the title test from onAsyncRequest so it reads back the same callback
                // field that was filled.
                if (title.equals("菜品单位")) {
                    unitList = callback.getUnit();
                } else {
                    unitList = callback.getTypes();
                }
                adapter.setList(unitList);
            }

            @Override
            public void onError(int errorCode, String errorM) {
                // Only a toast is shown; setList is not called, so the grid stays empty.
                FoodUnitOrFoodStyleActivity.this.toast(errorM);
            }
        });
    }

    @OnClick({R.id.button_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                if (selectedName.isEmpty()) {
                    // TextUtils.equals lets a null title pick the category message instead of
                    // throwing.
                    toast(TextUtils.equals(title, "菜品单位") ? "未选择菜品单位" : "未选择菜品分类");
                    return;
                }
                LogUtil.logE("selectName>> " + selectedName);
                Intent intent = new Intent();
                // The caller reads the chosen text from this extra of the result intent.
                intent.putExtra("selectData", selectedName);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }
}
