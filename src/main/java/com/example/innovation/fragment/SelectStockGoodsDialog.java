/*
 * Shows a searchable pick list of stock goods in a dialog and reports the chosen item to a
 * listener. onCreateDialog inflates the layout, findById caches its views, and init builds the
 * list from the "stockGoodsList" argument, keeping only visible goods. Each change in the search
 * box filters the displayed list again from an archived copy. Tapping a row dismisses the dialog
 * and passes that row's goods to the listener set with setSelectStockGoodsListener.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.example.innovation.R;
import com.example.innovation.adapter.StockGoodsListAdapter;
import com.example.innovation.bean.StockGoodsListBean;
import com.example.innovation.utils.StockGoodsListRetrieve;

import java.util.ArrayList;

/**
 * 用于在搜索框内进行选择货物、物品
 */
public class SelectStockGoodsDialog extends DialogFragment {

	private EditText etSearch;
	private ListView lvGoodsList;
	private ProgressBar progressBar;

	/**
	 * Goods currently on screen; the adapter is built on this list, and the search call receives
	 * it as the list to fill.
	 */
	private ArrayList<StockGoodsListBean.StockGoods> stockGoodsList;
	private ArrayList<StockGoodsListBean.StockGoods> stockGoodsListArchive;//存档，用于搜索时遍历
	private StockGoodsListAdapter  adapter;
	private LinearLayout llNoData;

	/**
	 * Host activity saved in onAttach and used as the adapter's context.
	 */
	private Activity mActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mActivity = activity;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View layout = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_select_receiver,null);
		findById(layout);
		init();

		AlertDialog.Builder builder = new AlertDialog.Builder(
				new ContextThemeWrapper(getActivity(), R.style.my_dialog_theme));
		builder.setView(layout);
		return builder.create();
	}

	private void init() {
		etSearch.setHint("请输入要搜索的货品名称");

		Bundle args = getArguments();
		// getArguments() must supply this list, because the loop below dereferences both the
		// bundle and the list.
		ArrayList<StockGoodsListBean.StockGoods> tempList = (ArrayList<StockGoodsListBean.StockGoods>) args.getSerializable("stockGoodsList");
		stockGoodsList = new ArrayList<>();
		// Only goods whose isVisible() is true are offered; for example, 5 goods with 2 hidden
		// give 3 rows.
		for (StockGoodsListBean.StockGoods goods : tempList) {
			if (goods.isVisible()){
				stockGoodsList.add(goods);
			}
		}

		// A shallow copy holds the same goods objects in a separate list, so changes to what
		// stockGoodsList holds leave the archive intact for later searches.
		stockGoodsListArchive = (ArrayList<StockGoodsListBean.StockGoods>) stockGoodsList.clone();
		Log.i(getClass().getSimpleName(),"元素个数："+stockGoodsListArchive.size());

		// With no visible goods, no adapter is created and the empty-state layout is shown
		// instead, which is why the text watcher checks adapter for null.
		if (stockGoodsList.size() > 0) {
			adapter = new StockGoodsListAdapter(mActivity, stockGoodsList);
			lvGoodsList.setAdapter(adapter);
		}else {
			llNoData.setVisibility(View.VISIBLE);
		}

		//设置搜索内容实时更新
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// Each change passes the whole current text, not just the edited part, with the
				// archive as the source and stockGoodsList as the list the adapter draws from.
				StockGoodsListRetrieve.search(charSequence.toString(),stockGoodsListArchive,stockGoodsList);
				//列表为空时没有创建适配器
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});


		lvGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				//关闭dialog
				dismiss();
				// position indexes stockGoodsList, the filtered list on screen, so it matches the
				// tapped row even after a search has narrowed the list.
				mListener.onSelectStockGoods(SelectStockGoodsDialog.this, stockGoodsList.get(position));
			}
		});
	}

	private void findById(View layout) {
		etSearch = (EditText) layout.findViewById(R.id.et_search);
		lvGoodsList = (ListView) layout.findViewById(R.id.lv_userList);
		progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);
		llNoData = (LinearLayout) layout.findViewById(R.id.ll_noData);
	}

	/**
	 * 用于监听返回所选货物。
	 */
	public interface SelectStockGoodsListener {
		/**
		 * Receives the dialog along with the chosen goods; it is called after dismiss() has been
		 * requested.
		 */
		void onSelectStockGoods(DialogFragment dialog, StockGoodsListBean.StockGoods stockGoods);
	}

	private SelectStockGoodsListener mListener;

	/**
	 * Must be called before the user can tap a row, because onItemClick calls mListener without a
	 * null check.
	 */
	public void setSelectStockGoodsListener(SelectStockGoodsListener listener) {
		this.mListener = listener;
	}
}
