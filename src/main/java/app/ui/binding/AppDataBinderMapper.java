/*
 * Maps a layout resource id and its inflated root view to the matching generated binding class for
 * the data binding library. The static table turns each of 25 layout ids into a local number from
 * 1 to 25. getDataBinder switches on that number, checks that the view's tag names the same
 * layout, and then constructs the binding. Layout ids missing from the table give null.
 * collectDependencies supplies the baseAdapters mapper as this mapper's single dependency.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

import androidx.databinding.DataBindingComponent;

import app.ui.layout.binding.ActivityCategoryDataBinding;
import app.ui.layout.binding.ActivityFestivalBinding;
import app.ui.layout.binding.ActivityMyworkBinding;
import app.ui.layout.binding.ActivityPlayMyVideoBinding;
import app.ui.layout.binding.ActivitySplashBinding;
import app.ui.layout.binding.ActivityTemplatePreviewBinding;
import app.ui.layout.binding.ActivityVideoMakingBinding;
import app.ui.layout.binding.ActivityVideoPreviewBinding;
import app.ui.layout.binding.ContentHomeBinding;
import app.ui.layout.binding.CustomControlsDownloadBinding;
import app.ui.layout.binding.DialogExitScreenBinding;
import app.ui.layout.binding.DialogExitScreenAltBinding;
import app.ui.layout.binding.DialogExitScreenThirdBinding;
import app.ui.layout.binding.DownloadDialogBinding;
import app.ui.layout.binding.LayoutExportVideoBinding;
import app.ui.layout.binding.LayoutNoCreationsBinding;
import app.ui.layout.binding.LayoutNoInternetBinding;
import app.ui.layout.binding.MyVideoListItemBinding;
import app.ui.layout.binding.RowCategoryHomeBinding;
import app.ui.layout.binding.RowLayoutCategoryListBinding;
import app.ui.layout.binding.RowLayoutImageListBinding;
import app.ui.layout.binding.RowVideoListProgressBinding;
import app.ui.layout.binding.RowVideoListBinding;
import app.ui.layout.binding.RowVideoListRootBinding;
import app.ui.layout.binding.RowVideoListFullBinding;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
	/**
	 * Keys are R.layout ids and values are local case numbers. The capacity of 25 matches the 25
	 * entries put below.
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(25);

	static {
		// The values 1 to 25 are the switch cases in getDataBinder. Renumbering an entry needs the matching
		// case changed too.
		layoutIds.put(R.layout.activity_category_data, 1);
		layoutIds.put(R.layout.activity_festival, 2);
		layoutIds.put(R.layout.activity_mywork, 3);
		layoutIds.put(R.layout.activity_play_my_video, 4);
		layoutIds.put(R.layout.activity_splash, 5);
		layoutIds.put(R.layout.activity_template_preview, 6);
		layoutIds.put(R.layout.activity_video_making, 7);
		layoutIds.put(R.layout.activity_video_preview, 8);
		layoutIds.put(R.layout.content_home, 9);
		layoutIds.put(R.layout.custom_controls_download, 10);
		layoutIds.put(R.layout.dialog_delete_video, 11);
		layoutIds.put(R.layout.dialog_exit_app, 12);
		layoutIds.put(R.layout.dialog_exit_screen, 13);
		layoutIds.put(R.layout.download_dialog, 14);
		layoutIds.put(R.layout.layout_export_video, 15);
		layoutIds.put(R.layout.layout_no_creations, 16);
		layoutIds.put(R.layout.layout_no_internet, 17);
		layoutIds.put(R.layout.myvideolistitem, 18);
		layoutIds.put(R.layout.row_category_home, 19);
		layoutIds.put(R.layout.row_layout_category_list, 20);
		layoutIds.put(R.layout.row_layout_image_list, 21);
		layoutIds.put(R.layout.row_layout_video_list, 22);
		layoutIds.put(R.layout.row_telugu_video_list, 23);
		layoutIds.put(R.layout.row_telugu_video_listshimmer, 24);
		layoutIds.put(R.layout.row_video_home, 25);
	}

	/**
	 * The list holds exactly one baseAdapters DataBinderMapperImpl, hence the initial capacity of 1. A new list
	 * is built on each call.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// SparseIntArray.get returns 0 for an id that was never put, and 0 fails the > 0 test, so
		// an unknown layout goes straight to return null without its tag being read.
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0) {
			// The tag must be present for every known layout. Each case compares it with a string
			// of the form layout/<name>_0, so a root view inflated without that tag cannot be
			// bound.
			final Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// For example, R.layout.activity_splash maps to 5, and a view tagged
			// layout/activity_splash_0 gets a new ActivitySplashBinding. The same layout with any
			// other tag throws an IllegalArgumentException that names the layout and the tag
			// received.
			switch (localizedLayoutId) {
				case 1: {
					if ("layout/activity_category_data_0".equals(tag)) {
						return new ActivityCategoryDataBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_category_data is invalid. Received: " + tag);
				}
				case 2: {
					if ("layout/activity_festival_0".equals(tag)) {
						return new ActivityFestivalBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_festival is invalid. Received: " + tag);
				}
				case 3: {
					if ("layout/activity_mywork_0".equals(tag)) {
						return new ActivityMyworkBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_mywork is invalid. Received: " + tag);
				}
				case 4: {
					if ("layout/activity_play_my_video_0".equals(tag)) {
						return new ActivityPlayMyVideoBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_play_my_video is invalid. Received: " + tag);
				}
				case 5: {
					if ("layout/activity_splash_0".equals(tag)) {
						return new ActivitySplashBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
				}
				case 6: {
					if ("layout/activity_template_preview_0".equals(tag)) {
						return new ActivityTemplatePreviewBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_template_preview is invalid. Received: " + tag);
				}
				case 7: {
					if ("layout/activity_video_making_0".equals(tag)) {
						return new ActivityVideoMakingBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_video_making is invalid. Received: " + tag);
				}
				case 8: {
					if ("layout/activity_video_preview_0".equals(tag)) {
						return new ActivityVideoPreviewBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
				}
				case 9: {
					if ("layout/content_home_0".equals(tag)) {
						return new ContentHomeBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
				}
				case 10: {
					if ("layout/custom_controls_download_0".equals(tag)) {
						return new CustomControlsDownloadBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for custom_controls_download is invalid. Received: " + tag);
				}
				case 11: {
					// Layout dialog_delete_video is bound with DialogExitScreenBinding, and cases
					// 12 and 13 pair dialog_exit_app and dialog_exit_screen with the Alt and Third
					// classes. Changing which class a layout gets means editing its case, not the
					// layout.
					if ("layout/dialog_delete_video_0".equals(tag)) {
						return new DialogExitScreenBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_delete_video is invalid. Received: " + tag);
				}
				case 12: {
					if ("layout/dialog_exit_app_0".equals(tag)) {
						return new DialogExitScreenAltBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
				}
				case 13: {
					if ("layout/dialog_exit_screen_0".equals(tag)) {
						return new DialogExitScreenThirdBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_exit_screen is invalid. Received: " + tag);
				}
				case 14: {
					if ("layout/download_dialog_0".equals(tag)) {
						return new DownloadDialogBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for download_dialog is invalid. Received: " + tag);
				}
				case 15: {
					if ("layout/layout_export_video_0".equals(tag)) {
						return new LayoutExportVideoBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_export_video is invalid. Received: " + tag);
				}
				case 16: {
					if ("layout/layout_no_creations_0".equals(tag)) {
						return new LayoutNoCreationsBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_no_creations is invalid. Received: " + tag);
				}
				case 17: {
					if ("layout/layout_no_internet_0".equals(tag)) {
						return new LayoutNoInternetBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
				}
				case 18: {
					if ("layout/myvideolistitem_0".equals(tag)) {
						return new MyVideoListItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for myvideolistitem is invalid. Received: " + tag);
				}
				case 19: {
					if ("layout/row_category_home_0".equals(tag)) {
						return new RowCategoryHomeBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_category_home is invalid. Received: " + tag);
				}
				case 20: {
					if ("layout/row_layout_category_list_0".equals(tag)) {
						return new RowLayoutCategoryListBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_layout_category_list is invalid. Received: " + tag);
				}
				case 21: {
					if ("layout/row_layout_image_list_0".equals(tag)) {
						return new RowLayoutImageListBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_layout_image_list is invalid. Received: " + tag);
				}
				case 22: {
					// Cases 22 to 25 pair row_layout_video_list, row_telugu_video_list,
					// row_telugu_video_listshimmer and row_video_home with the Progress, plain,
					// Root and Full RowVideoList bindings, in that order.
					if ("layout/row_layout_video_list_0".equals(tag)) {
						return new RowVideoListProgressBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_layout_video_list is invalid. Received: " + tag);
				}
				case 23: {
					if ("layout/row_telugu_video_list_0".equals(tag)) {
						return new RowVideoListBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_telugu_video_list is invalid. Received: " + tag);
				}
				case 24: {
					if ("layout/row_telugu_video_listshimmer_0".equals(tag)) {
						return new RowVideoListRootBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_telugu_video_listshimmer is invalid. Received: " + tag);
				}
				case 25: {
					if ("layout/row_video_home_0".equals(tag)) {
						return new RowVideoListFullBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for row_video_home is invalid. Received: " + tag);
				}
				// Reached only if layoutIds holds a value with no case. An entry added to the
				// table without a matching case ends at return null.
				default:
					break;
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// A null or empty array returns null before the table lookup, so views[0] below is never
		// read from an empty array.
		if (views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0) {
			// Only the first view's tag is checked, and only for null. No case follows, so this
			// overload returns null for every input that does not throw.
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}
}
