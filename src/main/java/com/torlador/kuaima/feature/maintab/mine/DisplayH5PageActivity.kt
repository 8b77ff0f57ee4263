/*
 * Shows an article fetched by its SEO keywords in a locked-down WebView under a title bar. The
 * launcher puts the title and keywords into a Bundle, and handleBundle copies them into fields.
 * initData then configures the WebView, ties a progress bar to page loading and starts the fetch.
 * A successful fetch wraps the returned HTML fragment in a full page and loads it, while a failure
 * is only logged. The loading flag is shared across progress callbacks, so the bar's finishing run
 * starts once per completion.
 */
package com.torlador.kuaima.feature.maintab.mine

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import api.member.CommonRepository
import com.dravador.util.LogUtil
import callback.ResultCallback
import com.torlador.kuaima.R
import com.gyf.immersionbar.ImmersionBar
import com.torlador.kuaima.BaseActivity
import com.torlador.kuaima.bean.ArticleBean
import com.torlador.kuaima.databinding.ActivityDispalyH5PageBinding
import viewbinding.ActivityViewBindingDelegate

/**
 * @desc 按seoKeywords加载文章内容并在WebView中展示
 */
class DisplayH5PageActivity : BaseActivity() {
    val binding: ActivityDispalyH5PageBinding by ActivityViewBindingDelegate(ActivityDispalyH5PageBinding::class.java, this)

    private var title: String = ""
    private var seoKeywords: String = ""

    /**
     * True while the progress bar's finishProgress run is under way; it stops later progress
     * reports from starting a second run.
     */
    var loading = false

    companion object {
        /**
         * The bundle keys used here must match the ones read in handleBundle.
         */
        fun start(context: BaseActivity, title: String, seoKeywords: String) {
            val bundle = Bundle()
            bundle.putString("titleStr", title)
            bundle.putString("seoKeywords", seoKeywords)
            context.openActivity(bundle, DisplayH5PageActivity::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_dispaly_h5_page

    override fun initData(savedInstanceState: Bundle?) {
        // JavaScript, file access, saved passwords and every form of zoom are turned off; the
        // wrapped page's viewport also sets user-scalable=no.
        binding.webView.settings.javaScriptEnabled = false
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.savePassword = false
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.displayZoomControls = false
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (binding.progressBar == null) return
                // A bar hidden by an earlier fade-out becomes visible again when a new load
                // reports progress.
                if (View.GONE == binding.progressBar.visibility) {
                    binding.progressBar.visibility = View.VISIBLE
                }

                // From 80 percent on, the bar is driven to completion instead of following the
                // real value. Example: reports of 85, 92 and 100 start only one finishProgress,
                // because the later two find loading already true.
                if (newProgress >= 80) {
                    if (loading) return
                    loading = true
                    binding.progressBar.finishProgress(1000) {
                        loading = false
                        // The bar is faded only if it is still visible when finishProgress calls
                        // back.
                        if (binding.progressBar != null
                            && binding.progressBar.visibility == View.VISIBLE) {
                            fadeOutProgress()
                        }
                    }

                } else {
                    binding.progressBar.setNormalProgress(newProgress)
                }
            }

            // Fades the bar from opaque to transparent over 1000 ms, then sets it to GONE when the
            // animation ends so it takes no layout space afterwards.
            private fun fadeOutProgress() {
                val disappearAlpha = createFadeAnimation(activity)
                disappearAlpha.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        binding.progressBar.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })
                disappearAlpha.let { binding.progressBar.startAnimation(it) }
            }

            private fun createFadeAnimation(context: Context): AnimationSet {
                val animationSet = AnimationSet(context, null)
                val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                alphaAnimation.duration = 1000
                animationSet.addAnimation(alphaAnimation)
                return animationSet
            }
        }
        // title must already have been filled by handleBundle at this point; otherwise its empty
        // initial value is shown.
        binding.titleText.text = title
        binding.backImage.setOnClickListener(View.OnClickListener {
            v -> finish()
        })

        loadArticle()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
    }

    override fun handleBundle(bundle: Bundle?) {
        super.handleBundle(bundle)

        bundle?.let {
            title = bundle.getString("titleStr").toString()
            seoKeywords = bundle.getString("seoKeywords").toString()
        }
    }

    /**
     * Null or empty content leaves the WebView blank, and a failure only writes the message and
     * code to the debug log.
     */
    private fun loadArticle() {
        CommonRepository.getInstance().loadArticle(seoKeywords, this, object : ResultCallback<ArticleBean> {
            override fun success(bean: ArticleBean?) {
                if (bean != null && !TextUtils.isEmpty(bean.content)) {
                    val htmlContent = wrapInHtml(bean.content)
                    // With a null base URL and a null history URL, the string is loaded as
                    // standalone HTML decoded as UTF-8.
                    binding.webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null)
                }
            }

            override fun fail(code: Int?, msg: String?) {
                LogUtil.d("DisplayH5PageActivity", msg + "(" + code + ")")
            }
        })
    }

    /**
     * The viewport matches the device width, and the style rule stretches every image to the page
     * width with proportional height and removes default margins.
     */
    private fun wrapInHtml(htmlContent: String): String {
        return "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" +
                "</head>" +
                "<body>" +
                htmlContent +
                "</body>" +
                "</html>"
    }
}
