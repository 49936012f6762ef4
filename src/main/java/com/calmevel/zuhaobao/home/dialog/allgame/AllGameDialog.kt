/*
 * A full-screen game picker with three lists: games played, all games from the constructor list,
 * and search results. showDialog first requests the played games, which fills havePlayedAdapter,
 * and shows the popup only in that request's onComplete, so initRecyclerView can size the played
 * section. Typing filters the all-games data by name into searchAdapter, and updateDisplay swaps
 * which sections are visible. Tapping an item in any list passes its GameBean to callback and then
 * dismisses the popup.
 */
package com.calmevel.zuhaobao.home.dialog.allgame

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.databinding.DialogAllGamesBinding
import com.calmevel.zuhaobao.home.bean.GameBean
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.lxj.xpopup.impl.FullScreenPopupView
import com.vallario.expand.addTextChangeCallback
import com.vallario.expand.dp
import com.vallario.expand.safetyExecute
import com.vallario.network.request.ApiRequest
import com.lxj.xpopup.XPopup

class AllGameDialog(
    context: Context,
    val list: MutableList<GameBean>,
    val callback: (GameBean) -> Unit
) : FullScreenPopupView(context), OnItemClickListener {

    private val mainApiService = ApiRequest.getDefaultApiService(MainApiService::class.java)

    /**
     * popupImplView exists only once the layout is inflated, so the first access to viewBinding
     * must come in onCreate or later.
     */
    private val viewBinding: DialogAllGamesBinding by lazy { DialogAllGamesBinding.bind(popupImplView) }
    private val havePlayedAdapter: SwitchGameAdapter by lazy { SwitchGameAdapter() }
    private val gamesAdapter: SwitchGameAdapter by lazy { SwitchGameAdapter() }
    private val searchAdapter: SwitchGameAdapter by lazy { SwitchGameAdapter() }

    override fun getImplLayoutId(): Int = R.layout.dialog_all_games

    override fun onCreate() {
        super.onCreate()
        initRecyclerView()
        handlerSearch()
    }

    /**
     * The caller's onComplete is forwarded to the request's own completion hook, which is what
     * showDialog waits on.
     */
    private fun getPlayedGames(onComplete: () -> Unit) {
        ApiRequest.safeApiRequest<List<GameBean>> {
            setApi { mainApiService.getPlayedGame() }
            onSuccess { games ->
                havePlayedAdapter.setNewInstance(games.toMutableList())
            }
            onComplete {
                onComplete.invoke()
            }
        }
    }

    private fun handlerSearch() {
        // Empty input restores the default sections. Any other input rebuilds the search results
        // from gamesAdapter.data.
        viewBinding.inputSearch.addTextChangeCallback { input ->
            if (TextUtils.isEmpty(input)) {
                updateDisplay(isInput = false)
                viewBinding.cleanInput.isVisible = false
                viewBinding.tvReport.isVisible = true
            } else {
                val data = gamesAdapter.data
                val afterDetention =
                    data.filter { game -> game.name?.contains(input ?: "") ?: false }
                searchAdapter.setNewInstance(afterDetention.toMutableList())

                // The report link appears only when nothing matches; on empty input it is shown
                // again.
                viewBinding.tvReport.isVisible = afterDetention.isEmpty()
                searchAdapter.updateKeyword(input)
                viewBinding.cleanInput.isVisible = true
                updateDisplay(isInput = true)
            }
        }
    }

    private fun initRecyclerView() {
        viewBinding.apply {
            // Each list has vertical scrolling turned off in its layout manager, so the
            // RecyclerView itself does not scroll.
            havePlayedData.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            gamesData.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            searchData.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }

            // One 16dp spacing decoration is built once and added to all three lists.
            DividerDecoration.builder(context).asSpace().size(16.dp).build().run {
                addTo(havePlayedData)
                addTo(gamesData)
                addTo(searchData)
            }
            havePlayedData.adapter = havePlayedAdapter.apply { setOnItemClickListener(this@AllGameDialog) }
            // The games adapter holds a copy of the constructor list; searches read this copy, not
            // the list itself.
            gamesData.adapter = (gamesAdapter.apply {
                setNewInstance(list.toMutableList())
                setOnItemClickListener(this@AllGameDialog)
            })
            searchData.adapter = searchAdapter.apply { setOnItemClickListener(this@AllGameDialog) }
            backHome.setOnClickListener { dismiss() }
            cleanInput.setOnClickListener { inputSearch.setText("") }
            tvReport.setOnClickListener {
                // A user who is not logged in is sent to login instead of to the report page.
                if (!UserDao.isLogin()) RouteTo.userWxLogin()
                else RouteTo.baseAppWeb(H5Address.GAME_REPORT)
            }
            // This check is true only if the played-games request filled the adapter before the
            // popup was created.
            havePlayed.isVisible = havePlayedAdapter.data.isNotEmpty()
        }
    }

    /**
     * In input mode the sections show either the search results or the empty view, never both.
     * Otherwise they show the played and all-games sections when each has data.
     */
    private fun updateDisplay(isInput: Boolean) {
        viewBinding.apply {
            if (isInput) {
                havePlayed.isVisible = false
                games.isVisible = false
                search.isVisible = searchAdapter.data.isNotEmpty()
                emptyView.isVisible = searchAdapter.data.isEmpty()
            } else {
                havePlayed.isVisible = havePlayedAdapter.data.isNotEmpty()
                games.isVisible = gamesAdapter.data.isNotEmpty()
                search.isVisible = false
                emptyView.isVisible = false
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // One handler serves all three adapters. The tapped item is cast to GameBean, and callback
        // runs before dismiss.
        safetyExecute {
            callback(adapter.data[position] as GameBean)
            dismiss()
        }
    }

    fun showDialog() {
        // The popup is destroyed on dismiss and uses a white shadow background with no blur.
        getPlayedGames {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true).hasBlurBg(false).hasShadowBg(true)
                .shadowBgColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
                .asCustom(this)
                .show()
        }
    }
}
