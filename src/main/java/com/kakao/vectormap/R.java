package com.kakao.vectormap;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 2131034421;
        public static final int colorPrimary = 2131034422;
        public static final int colorPrimaryDark = 2131034423;
    }

    public static final class id {
        private id() {
        }

        public static final int Bottom = 2131230723;
        public static final int Center = 2131230725;
        public static final int CenterHorizontal = 2131230726;
        public static final int CenterVertical = 2131230727;
        public static final int CubicIn = 2131230728;
        public static final int CubicInOut = 2131230729;
        public static final int CubicOut = 2131230730;
        public static final int Left = 2131230735;
        public static final int Linear = 2131230736;
        public static final int Right = 2131230740;
        public static final int Top = 2131230749;
        public static final int alpha = 2131230888;
        public static final int none = 2131231626;
        public static final int scale = 2131231923;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131886140;
        public static final int cadastral_map = 2131886196;
        public static final int normal_map = 2131886762;
        public static final int overlay_aerial_photo = 2131886830;
        public static final int overlay_bicycle_road = 2131886831;
        public static final int overlay_cctv = 2131886832;
        public static final int overlay_hill_shading = 2131886833;
        public static final int overlay_hybrid = 2131886834;
        public static final int overlay_roadview_line = 2131886835;
        public static final int overlay_traffic_info = 2131886836;
        public static final int skyview = 2131887159;
        public static final int skyview_3d = 2131887160;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] AnimationAttr = {2130903481, 2130903638, 2130903679, 2130904123};
        public static final int AnimationAttr_duration = 0;
        public static final int AnimationAttr_hideShapeAtStop = 1;
        public static final int AnimationAttr_interpolation = 2;
        public static final int AnimationAttr_repeatCount = 3;
        public static final int[] CircleWaveAttr = {2130903494, 2130903503, 2130904261, 2130904270};
        public static final int CircleWaveAttr_endAlpha = 0;
        public static final int CircleWaveAttr_endRadius = 1;
        public static final int CircleWaveAttr_startAlpha = 2;
        public static final int CircleWaveAttr_startRadius = 3;
        public static final int LabelBadgeAttr_mapBadgeImage = 0;
        public static final int LabelBadgeAttr_mapBadgeOffsetX = 1;
        public static final int LabelBadgeAttr_mapBadgeOffsetY = 2;
        public static final int LabelBadgeAttr_mapBadgeZOrder = 3;
        public static final int[] LabelBadgeAttr = {2130903858, 2130903859, 2130903860, 2130903861};
    public static final int[] LabelIconAttr = {2130903857, 2130903864, 2130903865, 2130903866, 2130903867, 2130903868, 2130903869, 2130903870, 2130903874};
        public static final int LabelIconAttr_mapApplyDpScale = 0;
        public static final int LabelIconAttr_mapIconAnchorX = 1;
        public static final int LabelIconAttr_mapIconAnchorY = 2;
        public static final int LabelIconAttr_mapIconEnableEnterTransition = 3;
        public static final int LabelIconAttr_mapIconEnableExitTransition = 4;
        public static final int LabelIconAttr_mapIconEnterTransition = 5;
        public static final int LabelIconAttr_mapIconExitTransition = 6;
        public static final int LabelIconAttr_mapIconImage = 7;
        public static final int LabelIconAttr_mapPadding = 8;
    public static final int[] LabelTextAttr = {2130903882, 2130903883, 2130903884, 2130903885, 2130903886, 2130903887, 2130903888, 2130903889, 2130903891, 2130903892, 2130903893, 2130903894};
        public static final int LabelTextAttr_mapTextAspectRatio = 0;
        public static final int LabelTextAttr_mapTextCharacterSpace = 1;
        public static final int LabelTextAttr_mapTextColor = 2;
        public static final int LabelTextAttr_mapTextEnableEnterTransition = 3;
        public static final int LabelTextAttr_mapTextEnableExitTransition = 4;
        public static final int LabelTextAttr_mapTextEnterTransition = 5;
        public static final int LabelTextAttr_mapTextExitTransition = 6;
        public static final int LabelTextAttr_mapTextFont = 7;
        public static final int LabelTextAttr_mapTextLineSpace = 8;
        public static final int LabelTextAttr_mapTextSize = 9;
        public static final int LabelTextAttr_mapTextStrokeColor = 10;
        public static final int LabelTextAttr_mapTextStrokeWidth = 11;
        public static final int MapAttr_mapTextGravity = 0;
        public static final int MapAttr_mapZoomLevel = 1;
        public static final int[] MapAttr = {2130903890, 2130903896};
        public static final int[] PolygonAttr = {2130903878};
        public static final int PolygonAttr_mapPolygonColor = 0;
        public static final int[] RouteLineAttr = {2130903863, 2130903872, 2130903873, 2130903875, 2130903876, 2130903877, 2130903879, 2130903880, 2130903881};
        public static final int RouteLineAttr_mapDistance = 0;
        public static final int RouteLineAttr_mapLineColor = 1;
        public static final int RouteLineAttr_mapLineWidth = 2;
        public static final int RouteLineAttr_mapPatternImage = 3;
        public static final int RouteLineAttr_mapPinEnd = 4;
        public static final int RouteLineAttr_mapPinStart = 5;
        public static final int RouteLineAttr_mapStrokeColor = 6;
        public static final int RouteLineAttr_mapStrokeWidth = 7;
        public static final int RouteLineAttr_mapSymbolImage = 8;
    }

    public static final class style {
        private style() {
        }

        public static final int LabelBadgeStyle = 2131952090;
        public static final int LabelStyle = 2131952091;
        public static final int LabelTextStyle = 2131952092;
        public static final int PolygonStyle = 2131952162;
        public static final int RouteLineStyle = 2131952169;
    }

    public static final class attr {
        private attr() {
        }

        public static final int duration = 2130903481;
        public static final int endAlpha = 2130903494;
        public static final int endRadius = 2130903503;
        public static final int hideShapeAtStop = 2130903638;
        public static final int interpolation = 2130903679;
        public static final int mapApplyDpScale = 2130903857;
        public static final int mapBadgeImage = 2130903858;
        public static final int mapBadgeOffsetX = 2130903859;
        public static final int mapBadgeOffsetY = 2130903860;
        public static final int mapBadgeZOrder = 2130903861;
        public static final int mapDistance = 2130903863;
        public static final int mapIconAnchorX = 2130903864;
        public static final int mapIconAnchorY = 2130903865;
        public static final int mapIconEnableEnterTransition = 2130903866;
        public static final int mapIconEnableExitTransition = 2130903867;
        public static final int mapIconEnterTransition = 2130903868;
        public static final int mapIconExitTransition = 2130903869;
        public static final int mapIconImage = 2130903870;
        public static final int mapLineColor = 2130903872;
        public static final int mapLineWidth = 2130903873;
        public static final int mapPadding = 2130903874;
        public static final int mapPatternImage = 2130903875;
        public static final int mapPinEnd = 2130903876;
        public static final int mapPinStart = 2130903877;
        public static final int mapPolygonColor = 2130903878;
        public static final int mapStrokeColor = 2130903879;
        public static final int mapStrokeWidth = 2130903880;
        public static final int mapSymbolImage = 2130903881;
        public static final int mapTextAspectRatio = 2130903882;
        public static final int mapTextCharacterSpace = 2130903883;
        public static final int mapTextColor = 2130903884;
        public static final int mapTextEnableEnterTransition = 2130903885;
        public static final int mapTextEnableExitTransition = 2130903886;
        public static final int mapTextEnterTransition = 2130903887;
        public static final int mapTextExitTransition = 2130903888;
        public static final int mapTextFont = 2130903889;
        public static final int mapTextGravity = 2130903890;
        public static final int mapTextLineSpace = 2130903891;
        public static final int mapTextSize = 2130903892;
        public static final int mapTextStrokeColor = 2130903893;
        public static final int mapTextStrokeWidth = 2130903894;
        public static final int mapZoomLevel = 2130903896;
        public static final int repeatCount = 2130904123;
        public static final int startAlpha = 2130904261;
        public static final int startRadius = 2130904270;
    }
}
