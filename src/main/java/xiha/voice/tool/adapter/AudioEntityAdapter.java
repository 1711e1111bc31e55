/*
 * Binds each AudioEntityVo to an item_audio_entity row, showing its name, its time text and its
 * file size.
 */
package xiha.voice.tool.adapter;

import android.text.format.Formatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.frank.ffmpeg.model.AudioEntityVo;

import java.util.List;

import xiha.voice.tool.R;

public class AudioEntityAdapter extends BaseQuickAdapter<AudioEntityVo, BaseViewHolder> {

    public AudioEntityAdapter(List<AudioEntityVo> data) {
        super(R.layout.item_audio_entity, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioEntityVo item) {
        // The size comes from the platform Formatter, which turns a byte count such as 2048 into
        // short text in kB. The millisecond duration is not shown; only audioTime is.
        holder.setText(R.id.name, item.getName())
                .setText(R.id.audioTime, item.getAudioTime())
                .setText(R.id.fileSize, Formatter.formatFileSize(getContext(), item.getFileSize()));
    }
}
