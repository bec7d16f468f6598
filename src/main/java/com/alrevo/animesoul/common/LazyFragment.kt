/*
 * Base fragment that calls the subclass's lazyLoad whenever the framework reports it visible
 * through setUserVisibleHint.
 */
package com.alrevo.animesoul.common

import androidx.fragment.app.Fragment

abstract class LazyFragment:Fragment() {

    private var _isVisible = false//是否可见

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        _isVisible = true
        // userVisibleHint is read after super has stored the new value, so lazyLoad runs on every
        // switch to visible, not only the first.
        if (userVisibleHint) {
            _isVisible = true
            onVisible()
        } else {
            _isVisible = false
            onInvisible()
        }
    }

    //子类编写具体的加载数据逻辑
    abstract fun lazyLoad()

    private fun onVisible() {//可见的时候就加载数据
        lazyLoad()//就是我们在改界面的数据加载的事
    }

    //不可见的时候调用
    private fun onInvisible() {

    }

}
