/*
 * Base screen showing a pull-to-refresh list loaded by POSTing to a URL. onCreate inflates the
 * shared layout, wires the refresh layout to a ListDataLoader, then calls onCreateList. The
 * subclass starts loading with setUri. Each refresh posts through xUtils, and the loader's
 * success, error and finish calls go to loadSuccess, a toast and finishRefresh.
 */
package com.rennolio.commlib.base.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.rennolio.commlib.R;
import com.rennolio.commlib.base.BaseActivity;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.widget.myrefreshlayout.MyRefreshLayout;
import com.rennolio.widget.myrefreshlayout.RefreshListenerAdapter;

import org.jetbrains.annotations.Nullable;
import org.xutils.common.Callback;
import org.xutils.x;

public abstract class BaseListActivity<DataType> extends BaseActivity implements BaseActivity.DetailCallBack {
    /**
     * 刷新布局
     */
    public MyRefreshLayout refreshLayout;
    /**
     * listview
     */
    public ListView listView;
    /**
     * 地址
     */
    public String uri;

    /**
     * 创建布局
     */
    public abstract void onCreateList();
    /**
     * 加载成功
     * @param data
     */
    public abstract void loadSuccess(DataType data);


    /**
     * Created in initViews, so it is null until onCreate has run.
     */
    ListDataLoader<DataType> listDataLoader;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewForDetail(R.layout.base_activity_list,"",this);
        initViews();
        // Runs after initViews, so the subclass can already use refreshLayout, listView and
        // setUri.
        this.onCreateList();
    }

    /**
     * 设置地址
     * @param uri
     */
    public void setUri(String uri) {
        // Call only after onCreate, since refreshLayout is null before then. The URL is stored
        // first because the refresh listener reads this field.
        this.uri = uri;
        refreshLayout.startRefresh();
    }

    private void initViews(){
        refreshLayout = findViewById(R.id.base_ref);
        listView = findViewById(R.id.base_lv);
        // A load hands its data to loadSuccess, shows its error and ends the refresh.
        listDataLoader = new ListDataLoader<>(new ListDatasLoaderListener<DataType>() {
            @Override
            public <T> void onLoadSuccess(T data) {
                // Unchecked cast: onLoadSuccess is generic, so data of another type gets through
                // and fails only where loadSuccess uses it.
                loadSuccess((DataType) data);
            }

            @Override
            public void onLoadError(String msg) {
                // String.valueOf turns a null exception message into the text "null".
                showToast(String.valueOf(msg));
            }

            @Override
            public void onLoadFinish() {
                finishRefresh();
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(MyRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                listDataLoader.getListDatas(uri);
            }

            @Override
            public void onLoadMore(MyRefreshLayout refreshLayout) {
                // Load-more starts no request.
                super.onLoadMore(refreshLayout);


            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }
        });
    }

    /**
     * 结束刷新
     */
     public void finishRefresh(){
         // Guards calls made before initViews has found the layout.
         if(refreshLayout!=null) {
             refreshLayout.finish();
         }
    }

    @Override
    public void onBack() {
        finishActivity();
    }


    /**
     * onLoadSuccess has its own type parameter that hides the interface's, so implementations
     * accept any type and must cast.
     */
    public interface ListDatasLoaderListener<DataType>{
        <DataType> void onLoadSuccess(DataType data);
        void onLoadError(String msg);
        void onLoadFinish();
    }

    public class ListDataLoader<DataType>{
        /**
         * Held raw, so it takes listeners of any data type; when it is null, loads still run but
         * report nothing.
         */
        private ListDatasLoaderListener listDatasLoaderListener;


        public ListDataLoader(ListDatasLoaderListener<DataType> listDatasLoaderListener) {
            this.listDatasLoaderListener = listDatasLoaderListener;
        }

        public <dataType>void setListDatasLoaderListener(ListDatasLoaderListener<dataType> listDatasLoaderListener) {
            this.listDatasLoaderListener = listDatasLoaderListener;
        }
        public void getListDatas(String uri){
            // A null or empty uri posts nothing and calls no listener method.
            if (uri != null && !TextUtils.isEmpty(uri)) {
                ParamsJSONBuilder builder = new ParamsJSONBuilder(uri);
                x.http().post(builder, new Callback.CommonCallback<DataType>() {
                    @Override
                    public void onSuccess(DataType data) {
                            if (listDatasLoaderListener != null) {
                                listDatasLoaderListener.onLoadSuccess(data);
                            }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (listDatasLoaderListener != null) {
                            listDatasLoaderListener.onLoadError(ex.getMessage());
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        // The refresh is ended here, after success or error alike.
                        if (listDatasLoaderListener != null) {
                            listDatasLoaderListener.onLoadFinish();
                        }
                    }
                });
            }
        }

    }
}
