/*
 * Shows a full-screen, swipeable pager of pictures taken from a URL list passed in through the
 * arguments. newInstance packs the URLs, start page, page-indicator flag, optional whiteboard
 * background URL and dialog style into a Bundle. onCreate applies the style, then onViewCreated
 * calls init(view), which reads the rest, picks the background, attaches PicturePagerAdapter and
 * jumps to the start page. Each page loads a screen-sized image into its own view and clears it
 * when the page is destroyed, and tapping a picture closes the dialog.
 */
package com.baijiayun.livebase.widgets.dialog.preview

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.baijiayun.bjyutils.screen.DisplayUtils
import com.baijiayun.glide.Glide
import com.baijiayun.glide.request.target.SimpleTarget
import com.baijiayun.glide.request.transition.Transition
import com.baijiayun.livebase.R
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.livebase.utils.AliCloudImageUtil
import com.baijiayun.livebase.widgets.view.FullWidthImageView

import java.lang.ref.WeakReference

internal class PictureWatcherFragment : BaseDialogFragment() {
    companion object {
        private const val URLS = "urls"
        private const val POSITION = "position"
        private const val IS_SHOW_PAGE = "is_show_page"
        private const val WHITEBOARD_URL = "whiteboard_url"
        private const val STYLE_RES = "style_res"

        /**
         * The list is copied into an ArrayList because Bundle only stores string lists of that
         * type; whiteboardUrl may be null and styleRes defaults to DialogTheme.
         */
        fun newInstance(pictureUrls: List<String>, position: Int, isShowPage: Boolean, whiteboardUrl: String? = null, @StyleRes styleRes: Int = R.style.DialogTheme): PictureWatcherFragment {
            val args = Bundle()
            val fragment = PictureWatcherFragment()
            args.putStringArrayList(URLS, ArrayList(pictureUrls))
            args.putInt(POSITION, position)
            args.putBoolean(IS_SHOW_PAGE, isShowPage)
            args.putString(WHITEBOARD_URL, whiteboardUrl)
            args.putInt(STYLE_RES, styleRes)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * init(view) appends the argument list here rather than replacing it, so each call adds the
     * URLs again.
     */
    internal var pictureUrls: ArrayList<String> = arrayListOf()
    private var position: Int = 0
    private var isShowPage: Boolean = false
    private var whiteboardUrl: String? = ""

    var viewPager: PreviewViewpager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to DialogTheme when there are no arguments or no style entry.
        val style: Int = arguments?.getInt(STYLE_RES, R.style.DialogTheme) ?: R.style.DialogTheme
        setStyle(STYLE_NO_TITLE, style)
        // Back press and outside touches do not close the dialog; only the close icon or a tap on
        // a picture does.
        setCancelable(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_picture_watcher
    }

    /**
     * Only hides the title bar; the real view setup happens in init(view), called from
     * onViewCreated.
     */
    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideTitleBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    /**
     * Can be set by the caller before the view is created, and is also filled by the whiteboard
     * load; when it is non-null, the whiteboard image is not fetched again.
     */
    var defaultBackground: Drawable? = null
    fun init(view: View) {
        arguments?.run {
            getStringArrayList(URLS)?.let {
                pictureUrls.addAll(it)
            }
            position = getInt(POSITION)
            isShowPage = getBoolean(IS_SHOW_PAGE)
            // A missing key or a stored null both come back as empty, which selects the
            // transparent background below.
            whiteboardUrl = getString(WHITEBOARD_URL, "")
        }
        defaultBackground?.let {
            view.background = it
        } ?: run {
            if (whiteboardUrl.isNullOrEmpty()) {
                contentBackgroundColor(ContextCompat.getColor(requireContext(), R.color.base_transparent))
            } else {
                // The view is held weakly so the pending image callback does not keep a closed
                // dialog's views alive.
                updateWhiteboardBg(WeakReference(view))
            }
        }

        val tvPage = view.findViewById<TextView>(R.id.tv_page)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        viewPager = view.findViewById<PreviewViewpager>(R.id.picture_view_page)
        viewPager?.adapter = PicturePagerAdapter(pictureUrls)
        if (isShowPage) {
            ivClose.visibility = View.VISIBLE
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            tvPage.visibility = View.VISIBLE
            // Pages are shown one-based, e.g. start position 0 with 3 URLs reads "1/3", and the
            // listener keeps it in step while swiping.
            tvPage.text = "${position + 1}/${pictureUrls.size}"
            viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    tvPage.text = "${position + 1}/${pictureUrls.size}"
                }
            })
        } else {
            tvPage.visibility = View.GONE
            ivClose.visibility = View.GONE
        }
        // Set after the adapter is attached, so the pager can open on the requested page instead
        // of page 0.
        viewPager?.currentItem = position
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            // The area behind the full-screen window is darkened to 85%.
            dimAmount = 0.85f
            windowAnimations = R.style.BJYViewBigPicAnim
        }
    }

    private fun updateWhiteboardBg(weakReference: WeakReference<View>) {
        // Bound to this fragment, so closing the viewer cancels a load still running.
        Glide.with(this)
                .asBitmap()
                .load(whiteboardUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The bitmap is kept so a later init(view) reuses it instead of loading it
                        // again.
                        defaultBackground = BitmapDrawable(requireContext().resources, resource)
                        weakReference.get()?.run {
                            background = defaultBackground
                        }
                    }

                    // A toast with the URL appears only when the load provides no error drawable.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (errorDrawable == null) {
                            showToast(whiteboardUrl)
                        }
                    }

                })
    }

    override fun onDestroy() {
        // Drops the page listener, which holds the page TextView, before the fragment is
        // destroyed.
        viewPager?.clearOnPageChangeListeners()
        super.onDestroy()
    }

    /**
     * Each page's key object is its ViewHolder, and isViewFromObject matches it through the
     * holder's root view.
     */
    inner class PicturePagerAdapter(private val urls: List<String>) : PagerAdapter() {

        override fun getCount(): Int {
            return urls.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == (`object` as ViewHolder).rootView
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = requireContext()
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_picture_watcher, container, false)
            val viewHolder = ViewHolder(itemView)

            Glide.with(context)
                    .load(AliCloudImageUtil.getScaledUrl(urls[position], "m_mfit", DisplayUtils.getScreenWidthPixels(context), DisplayUtils.getScreenHeightPixels(context)))
                    .into(viewHolder.photoView)

            viewHolder.photoView.setOnClickListener {
                // Dismisses only while the fragment still has a fragment manager, so a tap during
                // teardown is ignored.
                fragmentManager?.run {
                    dismissAllowingStateLoss()
                }
            }
            container.addView(viewHolder.rootView)
            return viewHolder
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val viewHolder = `object` as ViewHolder
            // Cancels any pending load and releases the image before the page view is removed.
            Glide.with(requireContext()).clear(viewHolder.photoView)
            container.removeView(viewHolder.rootView)
        }
    }

    /**
     * Holds a page's root view and the image view found in it, so the adapter can load and clear
     * images without looking them up again.
     */
    class ViewHolder(val rootView: View) {
        val photoView: FullWidthImageView = rootView.findViewById(R.id.item_photo_view)

    }
}
