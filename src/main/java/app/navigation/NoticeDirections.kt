package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.notice.Notice

/** The notice list's way to a notice's page (notice graph, res/xml/notice_nav_graph): the notice goes as its "notice" argument. */
data class NoticeDirections(val notice: Notice) : NavDirections {
    override val actionId: Int = R.id.action_notice_to_noticeDetail

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("notice", notice) }
}
