/*
 * Draws a drum of rows taken from a d.c.z.n1.h_2 model. angle is a scroll offset counted in units
 * of k1(), so row i sits at i · k1() and angle / k1() gives the current index. setAngle and
 * selectIndex move the offset, and updateSelection writes the new index to the model;
 * modelListener and refreshListener bring model changes back through selectIndex and rebuild. n
 * lays out the rows within count/4 of the current index on a circle count rows round, and s paints
 * everything, then paints the band area again at 1.35 scale.
 */
package app.spinner.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpinnerWheel extends d.c.z.p1.c_2 {
    public interface LabelFormatter{
        public String format(String text);
    }
    private List<d.c.z.j1.g_2> listeners;

    private LabelFormatter labelFormatter;

    private d.c.z.j0 rowLabel = new d.c.z.j0("", "Spinner3DRow");

    private d.c.z.j0 overlayLabel = new d.c.z.j0("", "Spinner3DOverlay");

    public SpinnerWheel() {
        // Field initialisers, rootNode and overlayPaint among them, run before this body, so both
        // are already set here.
        rootNode.z(overlayPaint);
        rootNode.x(new d.c.z.p1.d_2() {
            @Override
            public void a(d.c.z.b0 g, d.c.z.k1.i_2 bounds, d.c.z.p1.c_2 node) {
                // selection band: background fill plus a line at its top and bottom
                d.c.z.o1.g_2 style = node.j();
                g.b0(style.o());
                g.w(bounds.j(), bounds.k(), bounds.i(), bounds.g());
                g.b0(style.t());
                g.k(bounds.j(), bounds.k(), bounds.i() + bounds.j(), bounds.k());
                g.k(bounds.j(), bounds.k() + bounds.g(), bounds.j() + bounds.i(), bounds.k() + bounds.g());
            }
        });
    }

    @Override
    protected void n() {
        // w is the width given to every laid-out row and to the band.
        double w = u.b().e();
        u.b().b();

        double itemAngle = anglePerRow();
        double circleHeight = rowTemplate.k1()*count;

        // Count rows of k1() make the circumference, so dividing by π gives the diameter: k1() of
        // 20 and count 14 give 280 / π ≈ 89.13.
        circleHeight = circleHeight/Math.PI;

        int crossOver = currentIndex();
        // With count 14, count/4 is 3, so rows from the current index − 3 to + 3 are laid out;
        // index 2 gives −1 to 5.
        int topPos = backwardOffset(crossOver);
        int bottomPos = forwardOffset(crossOver);
        boolean flat = usesFlatLayout();
        if(k()){
            int rowCount = model.i();
            int visibleCounter = 0;

            // visibleCounter rises once per row on both paths, so it always equals row.
            for(int row = 0 ; row < rowCount ; row++){
                // Rows outside the window are skipped without building a node unless one is
                // already cached.
                if(!(topPos <= visibleCounter && bottomPos >= visibleCounter ) && !rowCache.containsKey(row)){
                    // outside of the visible area
                    visibleCounter++;
                    continue;
                }
                d.c.z.p1.c_2 parentRow = rowFor(row);

                if(topPos <= visibleCounter && bottomPos >= visibleCounter ){
                    parentRow.v.d(Boolean.TRUE);
                    d.c.z.p1.a_2 b = parentRow.u.b();
                    b.j(w);
                    b.f(0);
                    b.g(circleHeight);
                    b.h(0);
                    b.i(0);
                    // Each row's rectangle is one k1() high and centred in the diameter: 89.13/2 −
                    // 10 cuts to 34 for k1() of 20.
                    parentRow.w.d(new d.c.z.k1.i_2(0, (int)(circleHeight/2 - rowTemplate.k1()/2.0), (int)w, (int)rowTemplate.k1()));
                    if(flat){

                        double rotationAngle = rotationOf(visibleCounter) ;
                        b.f(circleHeight);

                        if(Math.abs(rotationAngle) < 10){
                            parentRow.b("selected");
                            parentRow.z(getSelectedPaint());
                            parentRow.s.d(1.0);
                        }else{
                            parentRow.r("selected");
                            double scaleVal = Math.cos(rotationAngle * Math.PI / 180);

                            parentRow.z(getNormalPaint());
                            parentRow.s.d(scaleVal);
                        }
                        parentRow.q.d(-rotationAngle);
                        parentRow.t.d(new d.c.z.p1.f_2(1, 0, 0));

                        parentRow.k.d(0.0);
                        parentRow.l.d(0.0);
                        parentRow.m.d(-circleHeight/2);

                    }else{
                        // radius calculation for the display box
                        double radius = circleHeight/2;
                        // rotationOf gives degrees; they are converted to radians here, and upper
                        // and lower are the row's edges half an item angle on either side.
                        double rotationAngle = rotationOf(visibleCounter) * Math.PI / 180.0;
                        double upperPosition = rotationAngle + itemAngle * Math.PI / 180 / 2;
                        double lowerPosition = rotationAngle - itemAngle * Math.PI / 180 / 2;

                        // Rows within 10° of the front get the selected style at full scale; the
                        // rest are scaled by the cosine, e.g. 51.43° gives about 0.62.
                        if(Math.abs(rotationAngle) < 10 / 180.0 * Math.PI){
                            parentRow.b("selected");
                            parentRow.z(getSelectedPaint());
                            parentRow.s.d(1.0);
                        }else{
                            // away from the centre of the wheel
                            parentRow.r("selected");
                            parentRow.z(getNormalPaint());
                            double scaleVal = Math.cos(rotationAngle);

                            parentRow.s.d(scaleVal);
                        }
                        parentRow.k.d(0.0);
                        // l gets −radius·sin(angle): 51.43° with radius 44.56 gives about −34.8.
                        parentRow.l.d(-radius * Math.sin(rotationAngle));

                        parentRow.m.d(0.0);
                        // scale up by dividing by the original value
                        double delta = Math.abs(radius * (Math.sin(upperPosition) - Math.sin(lowerPosition)));
                        // delta is the vertical span of the row's arc. At the front, with radius
                        // 44.56 and 25.71° per row, it is about 19.83, so a k1() of 20 gets factor
                        // 0.99.
                        parentRow.i.d(delta/rowTemplate.k1());
                    }
                }else{
                    // Cached rows that have left the window stay cached; only their v is set to
                    // FALSE.
                    parentRow.v.d(Boolean.FALSE);
                }
                visibleCounter++;
            }
            // The band is one k1() high, as wide as the rows and offset by the same centring
            // value, so it lies over the front row.
            d.c.z.p1.a_2 b = rootNode.u.b();
            b.j(w);
            b.g(rowTemplate.k1());
            b.h(0);
            b.i(0);
            rootNode.k.d(0.0);
            rootNode.l.d((circleHeight/2 - rowTemplate.k1()/2.0));
        }
    }

    private static boolean usesFlatLayout(){
        return false;
    }
    
    @Override
    public void s(d.c.z.b0 g) {
        // Fill background of the wheel
        g.b0(overlayPaint.o());
        // g.W is 255 only around the fill and then goes back to the value g.B() returned, so later
        // painting sees g as before.
        int alp = g.B();
        g.W(255);
        g.w(0, 0,
            (int)u.b().e(),
            (int)u.b().b());
        g.W(alp);

        super.s(g);
        
        // These values go back into g.Y at the end, so the band-only g.Y below does not outlast
        // this call.
        int crX = g.F();
        int crY = g.G();
        int crW = g.E();
        int crH = g.D();
        d.c.z.k1.h_2 box = new d.c.z.k1.h_2();
        // box receives rootNode's bounds and becomes the area for the second pass.
        rootNode.d(box);
        // h, this.i and n are saved and restored after the second paint; without that, every frame
        // would multiply them by 1.35 again.
        double bx = h.b();
        double by = this.i.b();
        double twx = n.b();
        
        
        double scaleVal = 1.35;
        h.d(bx * scaleVal);
        this.i.d(by * scaleVal); 
        // A mode of 3 lowers n and a mode of 1 raises it by width·0.35/2/1.35, about 25.9 for
        // width 200; any other mode leaves n alone. Case 1 falls into default, which only breaks.
        int mode = getNormalPaint().f();
        switch(mode){
            case 3:
                n.d(twx - (u.b().e()*(scaleVal - 1)/2/scaleVal));
                break;
            case 1:
                n.d(twx + (u.b().e()*(scaleVal - 1)/2/scaleVal));
            default:
                break;
        }
        // For the second super.s, rootNode.v is FALSE and g.Y gets box with y one lower and height
        // two less, so only the band area is repainted with the changed h, i and n.
        rootNode.v.d(Boolean.FALSE);
        g.Y((int)box.g(), (int)box.h() + 1, (int)box.f(), (int)box.e() - 2);
        
        super.s(g);
        
        rootNode.v.d(Boolean.TRUE);
        g.Y(crX, crY, crW, crH);
        h.d(bx);
        this.i.d(by);
        n.d(twx);
    }
    
    private double rotationOf(int rowNo){ 
        // The offset becomes degrees of a turn of count rows, less 360/count per row: angle 40,
        // k1() 20 and count 14 give 14400/280 = 51.43°, and row 2 subtracts 51.43° to reach 0°.
        double gAngle = angle * 360;
        double sz = (double)count * rowTemplate.k1();
        
        // Rows wrap every count, so row 16 is placed like row 2. Java's % keeps the sign, so the
        // result lies between −360 and 360.
        int remainder  = rowNo % count;
        
        double angleDelta = 360 / (double)count * -remainder;
        
        return ((gAngle / sz) + angleDelta) % 360;
    }

    public void setLabelFormatter(LabelFormatter labelFormatter) {
        // Cached rows already hold their formatted text, so a new formatter shows only after
        // rebuild empties the cache; passing the current one does nothing.
        if(this.labelFormatter != labelFormatter){
            this.labelFormatter = labelFormatter;
            rebuild();
        }
    }

    /**
     * Fires selection change listeners.
     */
    private void fireSelectionChanged(int selectedIndex){
        if(listeners != null){
            for(d.c.z.j1.g_2 l : listeners){
                // The selected index goes in the second argument, and −1 goes in the other three.
                l.a(-1, selectedIndex, -1, -1);
            }
        }
    }
    
    /**
     * Adds a listener to changes in selection status.
     */
    public void addListener(d.c.z.j1.g_2 l){
        // The list is created on first use; adding the same listener twice means it is called
        // twice.
        if(listeners == null){
            listeners = new ArrayList<d.c.z.j1.g_2>();
        }
        listeners.add(l);
    }
    
    private int forwardOffset(int crossOver) {
        return crossOver + count/4;
    }    
    
    private int backwardOffset(int crossOver) {
        return crossOver - count/4;
    }
    
    /**
     * Rows in a full turn. It sets the circle size, the angle per row (25.71° for 14) and the
     * window of count/4 on either side.
     */
    private int count = 14;

    /**
     * Only k1() of this label is read in this class.
     */
    private d.c.z.j0 rowTemplate = new d.c.z.j0("Testing", "Spinner3DRow");

    /**
     * Maps a row index to its node; entries are added by rowFor and removed only by rebuild.
     */
    private Map<Integer, d.c.z.p1.c_2> rowCache = new HashMap();

    private d.c.z.p1.c_2 rowFor(int i){
        // Returns a cached node when there is one; otherwise it builds one only if a model is set
        // and returns null without one.
        if(rowCache.containsKey(i)){
            return rowCache.get(i);
        }else{
            if(model != null){
                d.c.z.p1.c_2 row = new d.c.z.p1.c_2();
                // With RangeModel start 0 and step 10, index 3 gives "30" before labelFormatter,
                // if any, reformats it.
                String text = String.valueOf(model.c(i));
                LabelFormatter lf = labelFormatter;
                if(lf != null){
                    text = lf.format(text);
                }
                d.c.z.p l = new d.c.z.j0(text, "Spinner3DRow") {
                    @Override
                    public d.c.z.o1.g_2 D1() {
                        // the style follows the row's selection state
                        if(row.l("selected")){
                            return B1();
                        }
                        return K1();
                    }
                };

                // D1 above switches between B1 and K1 depending on whether the row carries
                // "selected", which n adds and removes on each layout.
                l.o5(getSelectedPaint());
                l.z5(getNormalPaint());

                row.x(new d.c.z.p1.h_2(text, 4));

                p(rootNode);
                a(row);
                a(rootNode);
                rowCache.put(i, row);
                return row;
            }
        }
        return null;
    }

    /**
     * The height of a row on the spinner.
     */
    public double unitSize(){
        return rowTemplate.k1();
    }

    public double trackLength(){
        // k1() times model.i(); it needs a model set.
        return rowTemplate.k1()* model.i();
    }

    public double radius(){
        // Same as circleHeight in n: k1() of 20 gives 280 / π ≈ 89.13.
        double circleHeight = rowTemplate.k1()*count;
        return circleHeight / Math.PI;
    }

    d.c.z.p1.c_2 rootNode = new d.c.z.p1.c_2();

    public d.c.z.p1.c_2 getRootNode(){
        return rootNode;
    }
    
    private double anglePerRow(){
        return 360/(double)count;
    }

    /**
     * Needs a model: model.e() is read to restore the model's current index after the cache is
     * cleared.
     */
    private void rebuild(){
        // Rows are rebuilt lazily by rowFor from the current model and formatter.
        rowCache.clear();
        q();
        selectIndex(model.e());
        a(rootNode);
    }

    d.c.z.n1.h_2<String> model;

    public d.c.z.n1.h_2<String> getModel(){
        return model;
    }

    private d.c.z.j1.h_2 modelListener = new d.c.z.j1.h_2() {
        public void a(int eventType, int changedIndex) {
            // A negative index means the model's current one. Out-of-range values are ignored.
            // Skipping the already selected index stops a loop, since updateSelection writes back
            // to model.
            if(changedIndex < 0 && model != null){
                changedIndex = model.e();
            }
            if(changedIndex >= 0 && changedIndex < model.i()) {
                if(changedIndex != selectedIndex){
                    selectIndex(changedIndex);
                }
            }
        }
    };

    private d.c.z.j1.e_2 refreshListener = new d.c.z.j1.e_2() {
        public void f(int typeChanged, int i) {
            // the number of rows changed, we need to reset the layout
            rebuild();
        }
    };

    public void setModel(d.c.z.n1.h_2<String> model){
        // The listener objects that b and a attach below are passed to d and h on the old model
        // before it is replaced.
        if(this.model != null ){
            this.model.d(modelListener);
            this.model.h(refreshListener);
        }
        this.model = model;
        if(this.model != null ){
            this.model.b(modelListener);
            this.model.a(refreshListener);
        }
        rebuild();
    }
    
    /**
     * −1 until the first updateSelection, so any first index of 0 or more counts as a change.
     */
    private int selectedIndex = -1;
    
    private d.c.z.o1.g_2 normalPaint = rowLabel.K1();
    private d.c.z.o1.g_2 selectedPaint = rowLabel.B1();
    private d.c.z.o1.g_2 overlayPaint = overlayLabel.K1();
    
    public d.c.z.o1.g_2 getNormalPaint() {
        return normalPaint;
    }

    public d.c.z.o1.g_2 getSelectedPaint() {
        return selectedPaint;
    }

    public d.c.z.o1.g_2 getOverlayPaint() {
        return overlayPaint;
    }
    
    private List<d.c.z.j1.h_2> changeListeners;

    /**
     * Offset in k1() units: index i corresponds to i · k1().
     */
    private double angle;

    public double getAngle() {
        return angle;
    }

    public int currentIndex(){
        // angle / (k1() · model.i()) · model.i() reduces to angle / k1(), truncated: angle 50 with
        // k1() 20 gives 2.
        return (int)((angle / trackLength())*model.i());
    }

    public void setAngle(double val) {
        // Selection listeners fire only on a jump of more than 2, while updateSelection runs on
        // every call, so small steps update the model without firing them.
        boolean fireChange = Math.abs(val - angle) > 2;
        angle = val;
        
        w(true);
        if(i() != null){
            i().g4();
        }
        updateSelection();
        if(fireChange){
            fireSelectionChanged(selectedIndex);
        }
    }
    
    private void updateSelection(){
        int idx = currentIndex();
        int last = selectedIndex;
        if(idx != selectedIndex){
            // Set before model.j, so any index the model reports back already equals
            // selectedIndex.
            selectedIndex = idx;
            model.j(idx);
            if(changeListeners != null && !changeListeners.isEmpty()) {
                for(d.c.z.j1.h_2 l : changeListeners) {
                    l.a(last, selectedIndex);
                }
            }
        }
    }
    
    public void selectIndex(int index){
        // The valid range is 0..model.i()−1.
        if(index < 0 || index > model.i() - 1){
            throw new ArrayIndexOutOfBoundsException("Index out of bounds");
        }
        // index · trackLength / model.i() equals index · k1(), so index 2 with k1() 20 sets angle
        // 40, which currentIndex maps back to 2.
        setAngle(index * trackLength() / model.i());
    }

}
