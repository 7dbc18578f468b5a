package com.example.innovation.widgets;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计图表的统一设置：折线图（按小时、按分钟的温度曲线和一般统计曲线）和横向柱状图。
 * Line series take x = the index of the value, so xAxisValues[i] labels the i-th value of every
 * series; series i is named titles[i] and drawn in colors[i] (a default palette when null).
 */
public class MPChartHelper {

    /**
     * 默认的线和柱的颜色，按序号轮流使用
     */
    private static final int[] DEFAULT_COLORS = {
            Color.parseColor("#1492FF"),
            Color.parseColor("#FF6827"),
            Color.parseColor("#00CC99"),
            Color.parseColor("#DC595B"),
            Color.parseColor("#FFC107")
    };
    private static final int AXIS_TEXT_COLOR = Color.parseColor("#7E8285");
    private static final String NO_DATA_TEXT = "暂无数据...";

    private MPChartHelper() {
    }

    /**
     * 多条折线。第一条线的数值范围是 leftMin 到 leftMax；有第二条线时它的范围是 rightMin 到 rightMax，
     * 两者合成一个纵轴范围，所有线按同一刻度画出。
     *
     * @param xAxisValues    横轴文字
     * @param yAxisValues    每条线的数值
     * @param titles         每条线的名称；和线的条数相同时显示图例
     * @param showSetValues  是否在点上显示数值
     * @param lineColors     每条线的颜色，为 null 时用默认颜色
     */
    public static void setLinesChart(LineChart lineChart, List<String> xAxisValues, List<List<Integer>> yAxisValues,
                                     List<String> titles, boolean showSetValues, int[] lineColors,
                                     int leftMin, int leftMax, int rightMin, int rightMax) {
        float min = leftMin;
        float max = leftMax;
        if (yAxisValues != null && yAxisValues.size() > 1) {
            min = Math.min(leftMin, rightMin);
            max = Math.max(leftMax, rightMax);
        }
        boolean showLegend = titles != null && yAxisValues != null && titles.size() == yAxisValues.size();
        initLineChart(lineChart, new StringAxisValueFormatter(xAxisValues), xAxisValues, min, max, showLegend);
        lineChart.setData(buildLineData(yAxisValues, titles, showSetValues, lineColors, true));
        lineChart.invalidate();
    }

    /**
     * 按小时的温度曲线（每小时一个点）。
     *
     * @param showLegend 是否显示图例
     * @param isFirst    第一次画时为 true：设置图表的样式；以后只换数据
     * @param rightMin   not used: these charts have the left axis only
     * @param rightMax   not used: these charts have the left axis only
     */
    public static void setLinesChartTemperature(LineChart lineChart, List<String> xAxisValues, List<List<Integer>> yAxisValues,
                                                List<String> titles, boolean showSetValues, boolean showLegend, boolean isFirst,
                                                int[] lineColors, int leftMin, int leftMax, int rightMin, int rightMax) {
        setTemperatureChart(lineChart, new StringAxisValueFormatter(xAxisValues), xAxisValues, yAxisValues, titles,
                showSetValues, showLegend, isFirst, lineColors, leftMin, leftMax, true);
    }

    /**
     * 按分钟的高温消毒曲线：点很密，不画圆点，横轴只在整点（"8:0" 这样的文字）标出时间。
     *
     * @param showLegend 是否显示图例
     * @param isFirst    第一次画时为 true：设置图表的样式；以后只换数据
     * @param rightMin   not used: these charts have the left axis only
     * @param rightMax   not used: these charts have the left axis only
     */
    public static void setLinesChartHighTemperature(LineChart lineChart, List<String> xAxisValues, List<List<Integer>> yAxisValues,
                                                    List<String> titles, boolean showSetValues, boolean showLegend, boolean isFirst,
                                                    int[] lineColors, int leftMin, int leftMax, int rightMin, int rightMax) {
        setTemperatureChart(lineChart, new MyIndexAxisValueFormatter(xAxisValues), xAxisValues, yAxisValues, titles,
                showSetValues, showLegend, isFirst, lineColors, leftMin, leftMax, false);
    }

    private static void setTemperatureChart(LineChart lineChart, IAxisValueFormatter xFormatter, List<String> xAxisValues,
                                            List<List<Integer>> yAxisValues, List<String> titles, boolean showSetValues,
                                            boolean showLegend, boolean isFirst, int[] lineColors, int leftMin, int leftMax,
                                            boolean drawCircles) {
        if (isFirst) {
            initLineChart(lineChart, xFormatter, xAxisValues, leftMin, leftMax, showLegend);
        } else {
            // 以后的数据可能换了纵轴范围和横轴文字
            lineChart.getXAxis().setValueFormatter(xFormatter);
            setXRange(lineChart.getXAxis(), xAxisValues);
            lineChart.getAxisLeft().setAxisMinimum(leftMin);
            lineChart.getAxisLeft().setAxisMaximum(leftMax);
        }
        lineChart.setData(buildLineData(yAxisValues, titles, showSetValues, lineColors, drawCircles));
        lineChart.invalidate();
    }

    private static void initLineChart(LineChart lineChart, IAxisValueFormatter xFormatter, List<String> xAxisValues,
                                      float yMin, float yMax, boolean showLegend) {
        initChart(lineChart, showLegend);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setValueFormatter(xFormatter);
        setXRange(xAxis, xAxisValues);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(yMin);
        leftAxis.setAxisMaximum(yMax);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(AXIS_TEXT_COLOR);
        lineChart.getAxisRight().setEnabled(false);
    }

    private static void setXRange(XAxis xAxis, List<String> xAxisValues) {
        int count = xAxisValues == null ? 0 : xAxisValues.size();
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(Math.max(0, count - 1));
    }

    private static void initChart(BarLineChartBase<?> chart, boolean showLegend) {
        chart.getDescription().setEnabled(false);
        chart.setNoDataText(NO_DATA_TEXT);
        chart.setNoDataTextColor(Color.parseColor("#97A0B1"));
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.getLegend().setEnabled(showLegend);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(AXIS_TEXT_COLOR);
    }

    private static LineData buildLineData(List<List<Integer>> yAxisValues, List<String> titles, boolean showSetValues,
                                          int[] lineColors, boolean drawCircles) {
        List<LineDataSet> dataSets = new ArrayList<>();
        if (yAxisValues != null) {
            for (int i = 0; i < yAxisValues.size(); i++) {
                List<Integer> values = yAxisValues.get(i);
                List<Entry> entries = new ArrayList<>();
                if (values != null) {
                    for (int j = 0; j < values.size(); j++) {
                        Integer value = values.get(j);
                        if (value != null) {
                            entries.add(new Entry(j, value));
                        }
                    }
                }
                String title = titles != null && i < titles.size() ? titles.get(i) : "";
                LineDataSet set = new LineDataSet(entries, title);
                int color = color(lineColors, i);
                set.setColor(color);
                set.setLineWidth(1.5f);
                set.setDrawCircles(drawCircles);
                set.setCircleRadius(4f);
                set.setDrawValues(showSetValues);
                set.setValueTextColor(color);
                set.setValueTextSize(9f);
                dataSets.add(set);
            }
        }
        return new LineData(dataSets.toArray(new LineDataSet[0]));
    }

    private static int color(int[] colors, int index) {
        int[] palette = colors != null && colors.length > 0 ? colors : DEFAULT_COLORS;
        return palette[index % palette.length];
    }

    /**
     * 横向柱状图，每个名称一根柱子。
     *
     * @param xAxisValues   每根柱子的名称
     * @param yAxisValues   每根柱子的数值
     * @param title         数据的名称
     * @param valueTextSize 柱子上数值的文字大小
     * @param barColors     柱子的颜色，为 null 时用默认颜色
     */
    public static void setHoritalBarChart(HorizontalBarChart barChart, List<String> xAxisValues, List<Float> yAxisValues,
                                          String title, float valueTextSize, int[] barColors) {
        initBarChart(barChart, xAxisValues, false);
        BarDataSet set = buildBarDataSet(yAxisValues, title, color(barColors, 0), valueTextSize);
        BarData data = new BarData(set);
        data.setBarWidth(0.6f);
        barChart.setData(data);
        barChart.invalidate();
    }

    /**
     * 横向双柱状图：每个名称并排两根柱子，分别是两组数据。
     */
    public static void setHoritalTwoBarChart(HorizontalBarChart barChart, List<String> xAxisValues, List<Float> yAxisValues1,
                                             List<Float> yAxisValues2, String title1, String title2) {
        initBarChart(barChart, xAxisValues, true);
        BarDataSet set1 = buildBarDataSet(yAxisValues1, title1, DEFAULT_COLORS[0], 10f);
        BarDataSet set2 = buildBarDataSet(yAxisValues2, title2, DEFAULT_COLORS[1], 10f);
        BarData data = new BarData(set1, set2);
        // 两根柱子共占 0.7，中间留 0.05
        float groupSpace = 0.2f;
        float barSpace = 0.05f;
        data.setBarWidth(0.35f);
        data.groupBars(-0.5f, groupSpace, barSpace);
        // 每组宽 1、以 0 到 n-1 为中心，横轴两端各留半组
        int count = xAxisValues == null ? 0 : xAxisValues.size();
        barChart.getXAxis().setAxisMinimum(-0.5f);
        barChart.getXAxis().setAxisMaximum(count - 0.5f);
        barChart.setData(data);
        barChart.invalidate();
    }

    private static void initBarChart(HorizontalBarChart barChart, List<String> xAxisValues, boolean showLegend) {
        initChart(barChart, showLegend);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new StringAxisValueFormatter(xAxisValues));
        setXRange(xAxis, xAxisValues);
        int count = xAxisValues == null ? 0 : xAxisValues.size();
        xAxis.setLabelCount(count);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(AXIS_TEXT_COLOR);
        barChart.getAxisRight().setEnabled(false);
    }

    private static BarDataSet buildBarDataSet(List<Float> values, String title, int color, float valueTextSize) {
        List<BarEntry> entries = new ArrayList<>();
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                Float value = values.get(i);
                entries.add(new BarEntry(i, value == null ? 0f : value));
            }
        }
        BarDataSet set = new BarDataSet(entries, title == null ? "" : title);
        set.setColor(color);
        set.setDrawValues(true);
        set.setValueTextColor(AXIS_TEXT_COLOR);
        set.setValueTextSize(valueTextSize);
        return set;
    }
}
