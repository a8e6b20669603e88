/*
 * A generic base fragment that finds its binding class from the subclass's type argument and
 * inflates it by reflection. onCreateView fills binding before onViewCreated calls the two init
 * hooks, so both hooks can use binding safely.
 */
package com.zaltabex.module_host.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A tab shown through the view binding VB, which it inflates itself; initView and then initModel
 * run once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : com.zaltabex.libbasecoreui.mvp.BaseFragment() {

    /**
     * Reading binding before onCreateView has run throws, because the property is lateinit.
     */
    lateinit var binding: VB

    abstract fun initView()

    abstract fun initModel()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads VB from the direct superclass. A subclass must therefore extend this class
        // directly with a concrete binding class, or the cast to Class fails.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with false,
        // because the fragment manager attaches the returned root itself.
        binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initModel()
    }
}
