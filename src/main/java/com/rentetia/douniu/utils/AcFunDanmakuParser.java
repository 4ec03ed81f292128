package com.rentetia.douniu.utils;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * The parser the live rooms prepare their DanmakuView with. A live room has no stored comments to
 * load: its danmaku are added to the view as they arrive, so this parser yields none.
 */
public class AcFunDanmakuParser extends BaseDanmakuParser {

    @Override
    protected List<BaseDanmaku> parse() {
        return new ArrayList<>();
    }
}
