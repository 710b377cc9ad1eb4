package com.whatstools.convertlongvideo2status.slicer;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.whatstools.convertlongvideo2status.util.VideoSplitListener;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Cuts the part [startMs, endMs] of a video into an MP4 without re-encoding: the samples of every
 * track from the key frame at or before startMs up to endMs are copied through MediaMuxer into
 * the given stream's file. The listener hears onSuccess(the written file) or onError(message).
 */
public class VideoSlicer {

    public void slice(File source, String outputPath, long startMs, long endMs, VideoSplitListener listener,
                      FileOutputStream output, Activity activity) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source.getAbsolutePath());
            muxer = new MediaMuxer(output.getFD(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            HashMap<Integer, Integer> trackMap = new HashMap<>();
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    continue;
                }
                extractor.selectTrack(i);
                trackMap.put(i, muxer.addTrack(format));
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            if (trackMap.isEmpty()) {
                throw new IllegalArgumentException("no audio or video track");
            }
            extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstTimeUs = -1;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                if (timeUs > endMs * 1000) {
                    break;
                }
                if (firstTimeUs < 0) {
                    firstTimeUs = timeUs;
                }
                info.presentationTimeUs = timeUs - firstTimeUs;
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(trackMap.get(extractor.getSampleTrackIndex()), buffer, info);
                extractor.advance();
            }
            muxer.stop();
            muxer.release();
            muxer = null;
            output.close();
            listener.onSuccess(new File(outputPath));
        } catch (Exception e) {
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
            listener.onError(String.valueOf(e.getMessage()));
        } finally {
            extractor.release();
        }
    }
}
