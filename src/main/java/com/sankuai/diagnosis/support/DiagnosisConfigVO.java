/*
 * Describes a device diagnosis setup: a config id, a photo as raw bytes, a ViewShowConfig of int
 * display switches, the DiagnosisItem test items, a flat list of Sop id/value pairs and a default
 * DiagnosisSop tree that belongs to no single item. The nested static classes are plain beans
 * joined only through these lists. Each DiagnosisItem points to its own failure SOPs through
 * sopForFail, and each DiagnosisSop can hold child DiagnosisSop nodes, which forms a tree. The
 * constructors and the toString, equals and hashCode overrides first ask PatchProxy whether a hot
 * patch replaces them; the getters and setters have no such check.
 */
package com.sankuai.diagnosis.support;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Objects;

/**
 * Diagnosis Config View Object
 */
public class DiagnosisConfigVO {
    /**
     * Hot-patch hook; every PatchProxy check in this outer class passes it, and each nested class
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String configId;
    /**
     * Raw image bytes kept by reference: setPhoto stores the given array and getPhoto hands back
     * that same array.
     */
    private byte[] photo;
    private ViewShowConfig viewShow;
    /**
     * Test items in list order; each item carries its own failure SOP tree in sopForFail, separate
     * from sopResultDefault.
     */
    private List<DiagnosisItem> diagnosisItem;
    /**
     * Flat id/value pairs. Unlike DiagnosisSop, Sop has no children and no equals override, so
     * comparing two lists of Sop matches elements by identity.
     */
    private List<DiagnosisConfigVO.Sop> sopList;
    /**
     * 固定SOP，不属于单个测试项的SOP
     */
    private List<DiagnosisConfigVO.DiagnosisSop> sopResultDefault;

    public DiagnosisConfigVO() {
        // A patch that claims this constructor runs in its place; all fields start null either
        // way.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6030c247626bd7402838288b8c6ddd22", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6030c247626bd7402838288b8c6ddd22", new Class[]{}, Void.TYPE);
        }
    }

    public List<DiagnosisSop> getSopResultDefault() {
        return sopResultDefault;
    }

    public void setSopResultDefault(List<DiagnosisSop> sopResultDefault) {
        this.sopResultDefault = sopResultDefault;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public ViewShowConfig getViewShow() {
        return viewShow;
    }

    public void setViewShow(ViewShowConfig viewShow) {
        this.viewShow = viewShow;
    }

    public List<DiagnosisItem> getDiagnosisItem() {
        return diagnosisItem;
    }

    public void setDiagnosisItem(List<DiagnosisItem> diagnosisItem) {
        this.diagnosisItem = diagnosisItem;
    }

    public List<Sop> getSopList() {
        return sopList;
    }

    public void setSopList(List<Sop> sopList) {
        this.sopList = sopList;
    }

    @Override
    public String toString() {
        // When a patch claims toString, its string is returned and the default format below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "dc617b7dd00e941f6944b2b87431f5ef", 4611686018427387904L, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "dc617b7dd00e941f6944b2b87431f5ef", new Class[]{}, String.class);
        }

        // Nested lists print through their own toString, so each Sop, DiagnosisItem and
        // DiagnosisSop expands in place, and configId appears under the label id. Example:
        // configId "c1" with everything else unset gives DiagnosisConfigVO{id='c1', photo=null,
        // viewShow=null, diagnosisItem=null, sopList=null, sopResultDefault=null}.
        return "DiagnosisConfigVO{" +
                "id='" + configId + '\'' +
                ", photo=" + photo +
                ", viewShow=" + viewShow +
                ", diagnosisItem=" + diagnosisItem +
                ", sopList=" + sopList +
                ", sopResultDefault=" + sopResultDefault +
                '}';
    }

    /**
     * Five int display switches; nothing limits their range, so any int is stored as given and
     * each starts at 0.
     */
    public static class ViewShowConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int showDiagnosisInfo; // 是否显示诊断项信息
        private int showPhoto; // 是否显示设备图标
        private int showName; // 是否显示设备名称
        private int showConnect; // 是否显示连接按钮
        private int showCate; // 是否显示分类

        public ViewShowConfig() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2a680c39f025578a94233bb856977ec7", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2a680c39f025578a94233bb856977ec7", new Class[]{}, Void.TYPE);
            }
        }

        public int getShowDiagnosisInfo() {
            return showDiagnosisInfo;
        }

        public void setShowDiagnosisInfo(int showDiagnosisInfo) {
            this.showDiagnosisInfo = showDiagnosisInfo;
        }

        public int getShowPhoto() {
            return showPhoto;
        }

        public void setShowPhoto(int showPhoto) {
            this.showPhoto = showPhoto;
        }

        public int getShowName() {
            return showName;
        }

        public void setShowName(int showName) {
            this.showName = showName;
        }

        public int getShowConnect() {
            return showConnect;
        }

        public void setShowConnect(int showConnect) {
            this.showConnect = showConnect;
        }

        public int getShowCate() {
            return showCate;
        }

        public void setShowCate(int showCate) {
            this.showCate = showCate;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "aaf243d16862aeb9cfff8d44cb9a89ae", 4611686018427387904L, new Class[]{}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "aaf243d16862aeb9cfff8d44cb9a89ae", new Class[]{}, String.class);
            }

            // With every switch at 0 this yields ViewShowConfig{showPhoto=0, showName=0,
            // showConnect=0, showCate=0}; showDiagnosisInfo is not part of the text.
            return "ViewShowConfig{" +
                    "showPhoto=" + showPhoto +
                    ", showName=" + showName +
                    ", showConnect=" + showConnect +
                    ", showCate=" + showCate +
                    '}';
        }
    }

    /**
     * One SOP entry as an id and a text value; the field is sopValue but the accessors are getSop
     * and setSop, so bean-based mapping sees a property named sop.
     */
    public static class Sop {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String sopId;
        private String sopValue;

        public Sop() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "807d79445163a9099a7054322dd9e894", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "807d79445163a9099a7054322dd9e894", new Class[]{}, Void.TYPE);
            }
        }

        public String getSopId() {
            return sopId;
        }

        public void setSopId(String sopId) {
            this.sopId = sopId;
        }

        public String getSop() {
            return sopValue;
        }

        public void setSop(String sopValue) {
            this.sopValue = sopValue;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "504c366c7b5b2309a07a7100d780b7bb", 4611686018427387904L, new Class[]{}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "504c366c7b5b2309a07a7100d780b7bb", new Class[]{}, String.class);
            }

            // Quotes wrap each value even when it is null: sopId "s1" with no value prints
            // Sop{sopId='s1', sopValue='null'}.
            return "Sop{" +
                    "sopId='" + sopId + '\'' +
                    ", sopValue='" + sopValue + '\'' +
                    '}';
        }
    }

    /**
     * One test item: its id, a value string and the SOP nodes to use on failure. The list is
     * stored and returned as is, so the caller and this item share and can both change it.
     */
    public static class DiagnosisItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 诊断项id
         */
        private String diagnosisItemId;

        private String value;

        private List<DiagnosisSop> sopForFail;

        public DiagnosisItem() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "38a1840fc06d39edc97f594c427f1074", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "38a1840fc06d39edc97f594c427f1074", new Class[]{}, Void.TYPE);
            }
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDiagnosisItemId() {
            return diagnosisItemId;
        }

        public void setDiagnosisItemId(String diagnosisItemId) {
            this.diagnosisItemId = diagnosisItemId;
        }

        public List<DiagnosisSop> getSopForFail() {
            return sopForFail;
        }

        public void setSopForFail(List<DiagnosisSop> sopForFail) {
            this.sopForFail = sopForFail;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c8bdeb3eb73b129d86bed9f7d7af3319", 4611686018427387904L, new Class[]{}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c8bdeb3eb73b129d86bed9f7d7af3319", new Class[]{}, String.class);
            }

            return "DiagnosisItem{" +
                    "diagnosisItemId='" + diagnosisItemId + '\'' +
                    ", value='" + value + '\'' +
                    ", sopForFail=" + sopForFail +
                    '}';
        }
    }

    /**
     * A node in an SOP tree: an id plus child nodes of the same type, which may be null, empty or
     * nested to any depth; this is the only nested class that defines value equality.
     */
    public static class DiagnosisSop {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String sopId;
        private List<DiagnosisSop> childSop;

        public DiagnosisSop() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b2e97eb518c1223a658dea062169d2a6", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b2e97eb518c1223a658dea062169d2a6", new Class[]{}, Void.TYPE);
            }
        }

        public String getSopId() {
            return sopId;
        }

        public void setSopId(String sopId) {
            this.sopId = sopId;
        }

        public List<DiagnosisSop> getChildSop() {
            return childSop;
        }

        public void setChildSop(List<DiagnosisSop> childSop) {
            this.childSop = childSop;
        }

        @Override
        public boolean equals(Object o) {
            // A patch that claims equals supplies the boolean, and the comparison below is
            // skipped.
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "45823523f138ac1267705e8fcb35e95a", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "45823523f138ac1267705e8fcb35e95a", new Class[]{Object.class}, Boolean.TYPE);
            }

            if (this == o) return true;
            // Uses getClass rather than instanceof, so a subclass instance never equals a plain
            // DiagnosisSop, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) return false;
            DiagnosisConfigVO.DiagnosisSop that = (DiagnosisConfigVO.DiagnosisSop) o;
            // Objects.equals treats two null fields as equal; for childSop it defers to
            // List.equals, which compares elements in order and so recurses through the whole
            // subtree. Example: node x with children [y] equals another x with [y], but not one
            // with [y, z] or with [z, y].
            return Objects.equals(sopId, that.sopId) &&
                    Objects.equals(childSop, that.childSop);
        }

        @Override
        public int hashCode() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ebbb648b752b1421f3ef7d3901d4311c", 4611686018427387904L, new Class[]{}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ebbb648b752b1421f3ef7d3901d4311c", new Class[]{}, Integer.TYPE);
            }

            // Hashes the same two fields that equals compares, so equal nodes hash alike; the
            // child list's hash in turn folds in every descendant's hashCode.
            return Objects.hash(sopId, childSop);
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "33a4fb16d73dc17f22ed36da1a7e23ca", 4611686018427387904L, new Class[]{}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "33a4fb16d73dc17f22ed36da1a7e23ca", new Class[]{}, String.class);
            }

            // Children print through this same method, nested inline: x with one childless child y
            // gives DiagnosisSop{sopId='x', childSop=[DiagnosisSop{sopId='y', childSop=null}]}.
            return "DiagnosisSop{" +
                    "sopId='" + sopId + '\'' +
                    ", childSop=" + childSop +
                    '}';
        }
    }
}
